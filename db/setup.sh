#!/bin/sh
# Installs and starts MariaDB where needed, loads db/mystore.sql and creates the account that
# src/main/resources/db.properties names. Run as root; safe to run again.
set -e
cd "$(dirname "$0")"
if ! command -v mysqld_safe >/dev/null 2>&1; then
	apt-get update
	DEBIAN_FRONTEND=noninteractive apt-get install -y mariadb-server
fi
if ! mysqladmin ping >/dev/null 2>&1; then
	# the service scripts are refused here, so the server is started by hand
	mkdir -p /run/mysqld
	chown mysql:mysql /run/mysqld
	mysqld_safe >/dev/null 2>&1 &
	i=0
	until mysqladmin ping >/dev/null 2>&1; do
		i=$((i + 1))
		[ $i -le 60 ] || { echo "MariaDB did not start" >&2; exit 1; }
		sleep 1
	done
fi
mysql < mystore.sql
user=$(sed -n 's/^user=//p' ../src/main/resources/db.properties)
password=$(sed -n 's/^password=//p' ../src/main/resources/db.properties)
mysql -e "CREATE USER IF NOT EXISTS '$user'@'localhost' IDENTIFIED BY '$password';
	GRANT ALL ON mystore.* TO '$user'@'localhost';"
