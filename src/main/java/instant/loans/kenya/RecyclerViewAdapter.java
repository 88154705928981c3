/*
 * Shows one card per position, pairing the caption at that index of mNames with the image URL at
 * the same index of mImageUrls. onCreateViewHolder inflates a card and ViewHolder caches its image
 * and caption views. onBindViewHolder then fills them, with Glide loading the URL. The count comes
 * from mNames alone, so mImageUrls must be at least as long or binding throws.
 */
package instant.loans.kenya;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * One card per name: entry i of mNames is shown with the image at entry i of mImageUrls. The
 * lists are the callers' own, not copies.
 */
public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.ViewHolder> {

    private static final String TAG = "RecyclerViewAdapter";

    private Context mContext;
    private ArrayList<String> mNames;
    private ArrayList<String> mImageUrls;

    public RecyclerViewAdapter(Context context, ArrayList<String> names, ArrayList<String> imageUrls) {
        mContext = context;
        mNames = names;
        mImageUrls = imageUrls;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false applies the layout's params but leaves attaching
        // to the RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_listitem, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Log.d(TAG, "onBindViewHolder: called.");

        holder.name.setText(mNames.get(position));
        // Glide is tied to the adapter's stored context, not the card view's.
        Glide.with(mContext)
                .load(mImageUrls.get(position))
                .into(holder.image);
    }

    @Override
    public int getItemCount() {
        // Nine names give nine cards; an empty list shows nothing.
        return mNames.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView image;
        TextView name;

        public ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            name = itemView.findViewById(R.id.name);
        }
    }
}
