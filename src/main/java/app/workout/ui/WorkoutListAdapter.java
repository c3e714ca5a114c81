/*
 * BaseAdapter that shows exercises one per row, with the name and either a rep count or a time.
 * Rows are reused through a holder stored in the view tag.
 */
package app.workout.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jaldarex.pushupsworkout.R;

import java.util.List;

import model.ExerciseRecord;

public class WorkoutListAdapter extends BaseAdapter {

    public class WorkoutListViewHolder {
        TextView nameView, repsView;
    }

    Context context;
    List<ExerciseRecord> workouts;

    public WorkoutListAdapter(Context c, List<ExerciseRecord> workouts) {
        this.context = c;
        this.workouts = workouts;
    }

    @Override
    public int getCount() {
        return workouts.size();
    }

    @Override
    public Object getItem(int position) {
        return workouts.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        WorkoutListViewHolder holder = null;

        // Only fresh rows are inflated and searched for their text views. Reused rows take the
        // holder back from the tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.view_workoutlist, null);

            holder = new WorkoutListViewHolder();
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_view_name);
            holder.repsView = (TextView) convertView.findViewById(R.id.tv_view_reps);

            convertView.setTag(holder);
        } else {
            holder = (WorkoutListViewHolder) convertView.getTag();
        }

        ExerciseRecord workout = workouts.get(position);

        holder.nameView.setText(workout.getName());
        // Timed exercises show getTime followed by the workout_time text, and the others show
        // getReps followed by workout_reps. For example, a non-timed exercise with 15 reps shows
        // 15, a space and the workout_reps text.
        boolean isTimed = workout.isTimed();
        if (isTimed == false) {
            holder.repsView.setText(workout.getReps() + " " + context.getString(R.string.workout_reps));
        } else {
            holder.repsView.setText(workout.getTime() + " " + context.getString(R.string.workout_time));
        }

        return convertView;
    }
}
