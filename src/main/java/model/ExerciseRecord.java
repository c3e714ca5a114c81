package model;

/**
 * One row of a level's tbl_exercisedetail: a number of reps, or for a timed exercise a number of
 * seconds.
 */
public class ExerciseRecord {

    private int exerciseDayId;
    private int exerciseId;
    private int exerciseCount;
    private int exerciseTime;
    private String exerciseName;
    private boolean exerciseTypeFlag;

    public void setExerciseDayId(int exerciseDayId) {
        this.exerciseDayId = exerciseDayId;
    }

    public void setExerciseId(int exerciseId) {
        this.exerciseId = exerciseId;
    }

    public void setExerciseCount(int exerciseCount) {
        this.exerciseCount = exerciseCount;
    }

    public void setExerciseTime(int exerciseTime) {
        this.exerciseTime = exerciseTime;
    }

    public void setExerciseName(String exerciseName) {
        this.exerciseName = exerciseName;
    }

    public void setExerciseTypeFlag(boolean exerciseTypeFlag) {
        this.exerciseTypeFlag = exerciseTypeFlag;
    }

    public int getExerciseId() {
        return exerciseId;
    }

    public String getName() {
        return exerciseName;
    }

    public int getReps() {
        return exerciseCount;
    }

    public int getTime() {
        return exerciseTime;
    }

    // exercise_typeflag marks a timed exercise.
    public boolean isTimed() {
        return exerciseTypeFlag;
    }

    /**
     * What follows the lead of a workout title: the reps after a rep exercise's name, the name
     * after a timed exercise's seconds.
     */
    public String getDetails() {
        return exerciseTypeFlag ? exerciseName : String.valueOf(exerciseCount);
    }
}
