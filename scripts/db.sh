#!/bin/bash
# Makes sure MariaDB runs and database $1 (default mlink) holds the program's schema; loads it when absent.
set -euo pipefail
db=${1:-mlink}
schema="$(dirname "$0")/../002_mlink/src/main/resources/sql/schema.sql"
if ! mysqladmin -uroot --silent ping >/dev/null 2>&1; then
  mkdir -p /run/mysqld && chown mysql:mysql /run/mysqld
  start-stop-daemon --start --oknodo --background --exec /usr/sbin/mariadbd -- --user=mysql --lower-case-table-names=1
  for i in $(seq 1 30); do mysqladmin -uroot --silent ping >/dev/null 2>&1 && break; sleep 1; done
fi
# the code's SQL names tables in upper and lower case alike: table names must not depend on case
if [ "$(mysql -uroot -N -e 'SELECT @@lower_case_table_names')" = 0 ]; then
  mysqladmin -uroot shutdown
  for i in $(seq 1 30); do mysqladmin -uroot --silent ping >/dev/null 2>&1 || break; sleep 1; done
  start-stop-daemon --start --oknodo --background --exec /usr/sbin/mariadbd -- --user=mysql --lower-case-table-names=1 >/dev/null
  for i in $(seq 1 30); do mysqladmin -uroot --silent ping >/dev/null 2>&1 && break; sleep 1; done
fi
if [ "${2:-}" = fresh ]; then mysql -uroot -e "DROP DATABASE IF EXISTS \`$db\`"; fi
if ! mysql -uroot -e "USE \`$db\`" 2>/dev/null; then
  mysql -uroot -e "CREATE DATABASE \`$db\` CHARACTER SET utf8mb4 COLLATE utf8mb4_general_ci"
  mysql -uroot --default-character-set=utf8mb4 "$db" < "$schema"
fi
