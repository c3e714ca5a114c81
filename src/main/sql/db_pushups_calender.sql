-- Level 0 (beginner) plan and the exercise pictures of every level. Built into the asset
-- db_pushups_calender by build-resources.sh. day_flag 1 marks a rest day; exercise_typeflag 1 a
-- timed exercise, whose exercise_time is in seconds.
CREATE TABLE tbl_days (day_id INTEGER PRIMARY KEY, day_flag INTEGER, day_name TEXT, day_status_flag INTEGER, day_comment TEXT);
CREATE TABLE tbl_exercisedetail (exercise_day_id INTEGER, exercise_id INTEGER, exercise_count INTEGER, exercise_time INTEGER, exercise_name TEXT, exercise_typeflag INTEGER);
CREATE TABLE tbl_exercises (exercise_id INTEGER PRIMARY KEY, exercise_image_name TEXT);

INSERT INTO tbl_exercises VALUES
    (1, 'exercise_pushup'),
    (2, 'exercise_knee_pushup'),
    (3, 'exercise_wide_pushup'),
    (4, 'exercise_plank');

INSERT INTO tbl_days VALUES
    (1, 0, 'Day 1', 0, ''),
    (2, 0, 'Day 2', 0, ''),
    (3, 1, 'Day 3', 0, 'Rest'),
    (4, 0, 'Day 4', 0, ''),
    (5, 0, 'Day 5', 0, ''),
    (6, 0, 'Day 6', 0, ''),
    (7, 1, 'Day 7', 0, 'Rest');

INSERT INTO tbl_exercisedetail VALUES
    (1, 2, 8, 0, 'knee push-ups', 0),
    (1, 1, 5, 0, 'push-ups', 0),
    (2, 4, 0, 20, 'plank', 1),
    (2, 1, 6, 0, 'push-ups', 0),
    (4, 1, 8, 0, 'push-ups', 0),
    (4, 2, 10, 0, 'knee push-ups', 0),
    (5, 4, 0, 30, 'plank', 1),
    (5, 3, 5, 0, 'wide push-ups', 0),
    (6, 1, 10, 0, 'push-ups', 0),
    (6, 3, 6, 0, 'wide push-ups', 0);
