-- mystore: the POS program's database. Loading it again adds no second copy.
CREATE DATABASE IF NOT EXISTS mystore CHARACTER SET utf8mb4;
USE mystore;

CREATE TABLE IF NOT EXISTS proddept (
	deptid INT PRIMARY KEY,
	name VARCHAR(20) NOT NULL
);

-- no foreign keys: a product that was sold can still be deleted
CREATE TABLE IF NOT EXISTS product (
	prodid INT AUTO_INCREMENT PRIMARY KEY,
	name VARCHAR(20) NOT NULL,
	deptid INT NOT NULL,
	price INT NOT NULL,
	status INT NOT NULL DEFAULT 1
);

CREATE TABLE IF NOT EXISTS `order` (
	OrdNo INT AUTO_INCREMENT PRIMARY KEY,
	OrdDate CHAR(8) NOT NULL,
	TotAmt INT NOT NULL,
	Status INT NOT NULL,
	OrdTime CHAR(6) NOT NULL,
	Uid INT NOT NULL
);

CREATE TABLE IF NOT EXISTS orderitem (
	OrdNo INT NOT NULL,
	OrdItem INT NOT NULL,
	Pid INT NOT NULL,
	Qty INT NOT NULL,
	Price INT NOT NULL,
	Status INT NOT NULL,
	PName VARCHAR(20) NOT NULL,
	TotAmt INT NOT NULL
);

INSERT IGNORE INTO proddept (deptid, name) VALUES
	(1, '飯類'), (2, '麵類'), (3, '飲料類');

INSERT IGNORE INTO product (prodid, name, deptid, price, status) VALUES
	(1, '滷肉飯', 1, 35, 1), (2, '雞肉飯', 1, 40, 1), (3, '排骨飯', 1, 80, 1),
	(4, '牛肉麵', 2, 120, 1), (5, '陽春麵', 2, 40, 1), (6, '餛飩麵', 2, 60, 1),
	(7, '紅茶', 3, 20, 1), (8, '綠茶', 3, 20, 1), (9, '豆漿', 3, 25, 1);
