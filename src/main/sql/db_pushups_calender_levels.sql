-- Levels 1 to 3 (tbl_days/tbl_exercisedetail, then the sets suffixed 2 and 3). Built into the asset
-- db_pushups_calender_levels by build-resources.sh; the exercise ids are those of
-- db_pushups_calender's tbl_exercises.
CREATE TABLE tbl_days (day_id INTEGER PRIMARY KEY, day_flag INTEGER, day_name TEXT, day_status_flag INTEGER, day_comment TEXT);
CREATE TABLE tbl_days2 (day_id INTEGER PRIMARY KEY, day_flag INTEGER, day_name TEXT, day_status_flag INTEGER, day_comment TEXT);
CREATE TABLE tbl_days3 (day_id INTEGER PRIMARY KEY, day_flag INTEGER, day_name TEXT, day_status_flag INTEGER, day_comment TEXT);
CREATE TABLE tbl_exercisedetail (exercise_day_id INTEGER, exercise_id INTEGER, exercise_count INTEGER, exercise_time INTEGER, exercise_name TEXT, exercise_typeflag INTEGER);
CREATE TABLE tbl_exercisedetail2 (exercise_day_id INTEGER, exercise_id INTEGER, exercise_count INTEGER, exercise_time INTEGER, exercise_name TEXT, exercise_typeflag INTEGER);
CREATE TABLE tbl_exercisedetail3 (exercise_day_id INTEGER, exercise_id INTEGER, exercise_count INTEGER, exercise_time INTEGER, exercise_name TEXT, exercise_typeflag INTEGER);

INSERT INTO tbl_days VALUES
    (1, 0, 'Day 1', 0, ''),
    (2, 0, 'Day 2', 0, ''),
    (3, 1, 'Day 3', 0, 'Rest'),
    (4, 0, 'Day 4', 0, ''),
    (5, 0, 'Day 5', 0, ''),
    (6, 0, 'Day 6', 0, ''),
    (7, 1, 'Day 7', 0, 'Rest');

INSERT INTO tbl_exercisedetail VALUES
    (1, 1, 12, 0, 'push-ups', 0),
    (1, 3, 8, 0, 'wide push-ups', 0),
    (2, 4, 0, 40, 'plank', 1),
    (2, 1, 12, 0, 'push-ups', 0),
    (4, 1, 14, 0, 'push-ups', 0),
    (5, 3, 10, 0, 'wide push-ups', 0),
    (6, 4, 0, 45, 'plank', 1),
    (6, 1, 15, 0, 'push-ups', 0);

INSERT INTO tbl_days2 VALUES
    (1, 0, 'Day 1', 0, ''),
    (2, 1, 'Day 2', 0, 'Rest'),
    (3, 0, 'Day 3', 0, ''),
    (4, 0, 'Day 4', 0, ''),
    (5, 1, 'Day 5', 0, 'Rest'),
    (6, 0, 'Day 6', 0, ''),
    (7, 0, 'Day 7', 0, '');

INSERT INTO tbl_exercisedetail2 VALUES
    (1, 1, 20, 0, 'push-ups', 0),
    (1, 3, 12, 0, 'wide push-ups', 0),
    (3, 4, 0, 60, 'plank', 1),
    (3, 1, 20, 0, 'push-ups', 0),
    (4, 3, 15, 0, 'wide push-ups', 0),
    (6, 1, 22, 0, 'push-ups', 0),
    (7, 4, 0, 75, 'plank', 1),
    (7, 3, 16, 0, 'wide push-ups', 0);

INSERT INTO tbl_days3 VALUES
    (1, 0, 'Day 1', 0, ''),
    (2, 0, 'Day 2', 0, ''),
    (3, 1, 'Day 3', 0, 'Rest'),
    (4, 0, 'Day 4', 0, ''),
    (5, 0, 'Day 5', 0, ''),
    (6, 1, 'Day 6', 0, 'Rest'),
    (7, 0, 'Day 7', 0, '');

INSERT INTO tbl_exercisedetail3 VALUES
    (1, 1, 30, 0, 'push-ups', 0),
    (1, 3, 20, 0, 'wide push-ups', 0),
    (2, 4, 0, 90, 'plank', 1),
    (2, 1, 30, 0, 'push-ups', 0),
    (4, 1, 35, 0, 'push-ups', 0),
    (5, 3, 25, 0, 'wide push-ups', 0),
    (7, 4, 0, 120, 'plank', 1),
    (7, 1, 40, 0, 'push-ups', 0);
