#!/bin/bash
# Makes sure MariaDB runs and database $1 (default mlink) holds the program's schema; loads it when absent.
set -euo pipefail
db=${1:-mlink}
schema="$(dirname "$0")/../002_mlink/src/main/resources/sql/schema.sql"
if ! mysqladmin -uroot --silent ping >/dev/null 2>&1; then
  start-stop-daemon --start --oknodo --background --exec /usr/sbin/mariadbd -- --user=mysql >/dev/null 2>&1 \
    || (mkdir -p /run/mysqld && chown mysql:mysql /run/mysqld && start-stop-daemon --start --oknodo --background --exec /usr/sbin/mariadbd -- --user=mysql)
  for i in $(seq 1 30); do mysqladmin -uroot --silent ping >/dev/null 2>&1 && break; sleep 1; done
fi
if [ "${2:-}" = fresh ]; then mysql -uroot -e "DROP DATABASE IF EXISTS \`$db\`"; fi
if ! mysql -uroot -e "USE \`$db\`" 2>/dev/null; then
  mysql -uroot -e "CREATE DATABASE \`$db\` CHARACTER SET utf8mb4 COLLATE utf8mb4_general_ci"
  mysql -uroot --default-character-set=utf8mb4 "$db" < "$schema"
fi
