/*
 * RecyclerView adapter that binds one title and one description per row into a view_benefit
 * layout, taking both from two parallel lists. The title list sets the row count, so the
 * description list must hold at least as many entries, or onBindViewHolder throws.
 */
package app.workout.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jaldarex.pushupsworkout.R;

import java.util.List;

public class BenefitAdapter extends RecyclerView.Adapter<BenefitAdapter.BenefitViewHolder> {
    private LayoutInflater inflater;


    private List<String> benefitTitles;
    private List<String> benefitDescs;

    public BenefitAdapter(Context context, List<String> titles, List<String> desc) {
        inflater = LayoutInflater.from(context);
        this.benefitTitles = titles;
        this.benefitDescs = desc;
    }

    @Override
    public int getItemCount() {
        return benefitTitles.size();
    }

    @Override
    public BenefitViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.view_benefit, parent, false);
        return new BenefitViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row its own view type. RecyclerView then reuses a
        // holder only for the same position it was created for, so holders are not shared between
        // rows.
        return position;
    }

    @Override
    public void onBindViewHolder(BenefitViewHolder holder, int position) {
        String title = benefitTitles.get(position);
        String desc = benefitDescs.get(position);
        holder.titleView.setText(title);
        holder.descView.setText(desc);
    }

    public class BenefitViewHolder extends RecyclerView.ViewHolder {
        TextView titleView, descView;

        public BenefitViewHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.tv_benifit);
            descView = view.findViewById(R.id.tv_benifit_desc);

        }

    }
}
