/*
 * BaseAdapter for a workout plan calendar: each CalendarDay appears either as a rest-day panel or
 * as a workout day showing its first exercise, reps and a completion check box. Exercises are
 * fetched from the ActivityMain databases for the current levelId each time a row is drawn.
 * Completion flags are copied once from the days into checkedStates, which the check box listener
 * then updates. Tapping a non-rest day opens Activity_WorkoutSingle with the level and day number.
 */
package app.workout.ui;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jaldarex.activities.Activity_WorkoutSingle;
import com.jaldarex.home.ActivityMain;
import com.jaldarex.pushupsworkout.R;

import java.util.List;

import model.CalendarDay;
import model.ExerciseRecord;

public class CalendarAdapter extends BaseAdapter {

    public class CalendarViewHolder {
        RelativeLayout normalDayLayout, restDayLayout;
        TextView dayNameView, workoutNameView, workoutRepsView;
        CheckBox statusCheckBox;
    }

    Context context;
    List<CalendarDay> days;

    /**
     * Indexed by position and filled once in the constructor, so later changes to a day's
     * completion show only after a new adapter is made.
     */
    boolean[] checkedStates;
    /**
     * Selects both the exercise query in loadWorkoutsForDay and the status update in getView: 0
     * uses levelOneDb, while 1, 2 and any other value use different levelTwoDb methods.
     */
    int levelId;
    /**
     * Holds the exercises of the day drawn most recently; each getView call overwrites it, so it
     * is valid only within that call.
     */
    List<ExerciseRecord> workouts;

    public CalendarAdapter(Context c, List<CalendarDay> days, int levelId) {
        this.context = c;
        this.days = days;
        this.levelId = levelId;
        this.checkedStates = new boolean[days.size()];
        for (int i = 0; i < this.days.size(); i++) {
            CalendarDay cal = this.days.get(i);
            this.checkedStates[i] = cal.isCompleted();
        }
    }

    @Override
    public int getCount() {
        return days.size();
    }

    @Override
    public Object getItem(int position) {
        return days.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        CalendarViewHolder holder = null;

        // A null convertView means a fresh row. Its views are looked up once and cached in a
        // holder stored in the tag, so reused rows take the holder back instead of searching
        // again.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.view_calender_custom, null);

            holder = new CalendarViewHolder();
            holder.normalDayLayout = (RelativeLayout) convertView.findViewById(R.id.rl_Normalday);
            holder.restDayLayout = (RelativeLayout) convertView.findViewById(R.id.rl_Restday);

            holder.dayNameView = (TextView) convertView.findViewById(R.id.tv_dayname);
            holder.statusCheckBox = (CheckBox) convertView.findViewById(R.id.cb_daystatus);

            holder.workoutNameView = (TextView) convertView.findViewById(R.id.tv_view_name);
            holder.workoutRepsView = (TextView) convertView.findViewById(R.id.tv_view_reps);

            convertView.setTag(holder);
        } else {
            holder = (CalendarViewHolder) convertView.getTag();
        }

        CalendarDay day = days.get(position);
        // This must run before the bind below, which reads workouts.get(0). A workout day with no
        // exercises would throw IndexOutOfBoundsException.
        loadWorkoutsForDay(day);

        if (day.isRestDay() == false) {
            holder.normalDayLayout.setVisibility(View.VISIBLE);
            holder.restDayLayout.setVisibility(View.GONE);

            // For day 3 this is the calender_day text, a space and 3.
            String dayStr = context.getString(R.string.calender_day) + " " + String.valueOf(day.getDay());
            holder.dayNameView.setText(dayStr);

            holder.workoutNameView.setText(workouts.get(0).getName());
            holder.workoutRepsView.setText(workouts.get(0).getReps() + " " + context.getString(R.string.workout_reps));

            holder.statusCheckBox.setChecked(false);
            holder.statusCheckBox.setVisibility(View.INVISIBLE);
            // Reused rows carry the previous row's box state, so both branches set it. Completed
            // days show a checked box; others hide it with INVISIBLE, which keeps its space in the
            // layout.
            if (checkedStates[position]) {
                holder.statusCheckBox.setChecked(true);
                holder.statusCheckBox.setVisibility(View.VISIBLE);
            } else {
                holder.statusCheckBox.setChecked(false);
                holder.statusCheckBox.setVisibility(View.INVISIBLE);
            }

            final CalendarViewHolder tempHolder = holder;

            // A new listener is set on every bind, so it always refers to this row's position and
            // day.
            holder.statusCheckBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Checking only updates checkedStates. Unchecking also writes status 0 for the
                    // day through the level's database method and hides the box again.
                    if (tempHolder.statusCheckBox.isChecked()) {
                        checkedStates[position] = true;
                    } else {
                        checkedStates[position] = false;

                        switch (levelId) {
                            case 0:
                                ActivityMain.levelOneDb.updateDayStatus(0, day.getDay());
                                break;
                            case 1:
                                ActivityMain.levelTwoDb.updateDayStatus(0, day.getDay());
                                break;
                            case 2:
                                ActivityMain.levelTwoDb.updateDayStatus2(0, day.getDay());
                                break;
                            default:
                                ActivityMain.levelTwoDb.updateDayStatus3(0, day.getDay());
                                break;
                        }
                        tempHolder.statusCheckBox.setVisibility(View.INVISIBLE);
                    }
                }
            });
        } else {
            holder.normalDayLayout.setVisibility(View.GONE);
            holder.restDayLayout.setVisibility(View.VISIBLE);
        }

        // The rest-day test re-reads days.get(position), and the day number comes from the
        // captured day; both refer to the same position.
        convertView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (!days.get(position).isRestDay()) {
                    Intent workoutIntent = new Intent(context, Activity_WorkoutSingle.class);
                    workoutIntent.putExtra("LEVEL_ID", levelId);
                    workoutIntent.putExtra("WORKOUTDAY", day.getDay());
                    context.startActivity(workoutIntent);
                }
            }
        });

        return convertView;
    }

    /**
     * Maps levelId to a query: 0 reads levelOneDb.getExercises, while 1, 2 and any other value
     * read getExercises, getExercises2 and getExercises3 on levelTwoDb.
     */
    private void loadWorkoutsForDay(CalendarDay day) {
        switch (levelId) {
            case 0:
                this.workouts = ActivityMain.levelOneDb.getExercises(day.getDay());
                break;
            case 1:
                this.workouts = ActivityMain.levelTwoDb.getExercises(day.getDay());
                break;
            case 2:
                this.workouts = ActivityMain.levelTwoDb.getExercises2(day.getDay());
                break;
            default:
                this.workouts = ActivityMain.levelTwoDb.getExercises3(day.getDay());
                break;
        }
    }

}
