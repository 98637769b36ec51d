/*
 * Lists WorkerInfo records, one row per worker showing company, name, ID number, phone and a
 * Base64-encoded photo. Rows are read by position from the list given to the constructor, so that
 * list must hold every position the RecyclerView asks to bind. An optional listener, if set before
 * a row is bound, becomes that row's click handler and receives the worker and its position.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import app.model.bean.WorkerInfo;
import app.net.tls.ImageUtils;
import app.ui.titlebar.BaseAdapter;
import base.BaseViewHolder;

import androidx.annotation.NonNull;

import com.raldenex.ksfwdj.R;

import java.util.List;

public class EmployeeAdapter extends BaseAdapter<WorkerInfo> {

    private List<WorkerInfo> items;
    private OnItemClickListener listener;


    public EmployeeAdapter(Context context, List<WorkerInfo> items) {
        super(context);
        this.items = items;
    }

    @Override
    public EmployeeAdapter.EmployeeHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new EmployeeHolder();
    }


    public final class EmployeeHolder extends BaseViewHolder<BaseViewHolder<?>.ItemHolder>.ItemHolder {
        public AppCompatTextView companyName;
        public AppCompatTextView employeeName;

        public AppCompatTextView personId;

        public AppCompatTextView phone;

        public ImageView picture;


        private EmployeeHolder() {
            super(R.layout.item_entertainment_employee);

            companyName = findViewById(R.id.companyName);
            employeeName = findViewById(R.id.employeeName);
            personId = findViewById(R.id.employeePersonId);
            phone = findViewById(R.id.employeePhone);
            picture = findViewById(R.id.employee_picture);
        }

        @Override
        public void bindData(int position) {
            // The position must be a valid index into items; an out-of-range one throws from
            // List.get.
            WorkerInfo item = items.get(position);
            companyName.setText(item.getCompanyName());
            employeeName.setText(item.getName());
            personId.setText(item.getPersonId());
            phone.setText(item.getPhone());
            // The picture string is shown as Base64 image data; a null picture clears the row's image.
            if (item.getPicture() != null) {
                ImageUtils.showBase64Image(item.getPicture(), picture);
            } else {
                picture.setImageDrawable(null);
            }

            // The listener is read when the row binds, so one set later only takes effect for rows
            // bound after that.
            if (listener != null) {
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The click reports the position captured at bind time and re-reads items
                        // at that index when the click happens.
                        listener.onItemClick(items.get(position), position);
                    }
                });
            }


        }
    }


    /**
     * Stores the callback that bindData reads; set it before rows bind so that they get click
     * handlers.
     */
    public void setListener(EmployeeAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {

        /**
         * item点击
         */
        void onItemClick(WorkerInfo worker, int position);

    }

}
