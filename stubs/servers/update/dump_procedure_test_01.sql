-- update server stand-in: no procedure changes are pending
SELECT 1;;
