#!/bin/sh
# Starts the MariaDB server the library and its tests use, installing it first when it is missing,
# and creates the labdata database and user. Safe to run again.
set -e
if ! command -v mariadbd >/dev/null 2>&1 && [ ! -x /usr/sbin/mariadbd ]; then
    apt-get update
    DEBIAN_FRONTEND=noninteractive apt-get install -y mariadb-server
fi
service mariadb start
mariadb -u root <<'SQL'
CREATE DATABASE IF NOT EXISTS labdata;
CREATE USER IF NOT EXISTS 'labdata'@'localhost' IDENTIFIED BY 'labdata';
GRANT ALL PRIVILEGES ON labdata.* TO 'labdata'@'localhost';
SQL
