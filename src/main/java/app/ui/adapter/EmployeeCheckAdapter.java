/*
 * Shows WorkerInfo records in the employee check layout with name, ID number, phone and a
 * Base64-encoded photo, each read by position from the list passed in. Unlike the employee list
 * adapter, these rows carry no company name and no click handling.
 */
package app.ui.adapter;

import android.content.Context;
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

public class EmployeeCheckAdapter extends BaseAdapter<WorkerInfo> {

    /**
     * Source for bindData; every position that gets bound must index into this list.
     */
    private List<WorkerInfo> items;


    public EmployeeCheckAdapter(Context context, List<WorkerInfo> items) {
        super(context);
        this.items = items;
    }

    @Override
    public EmployeeCheckAdapter.EmployeeCheckHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new EmployeeCheckHolder();
    }


    public final class EmployeeCheckHolder extends BaseViewHolder<BaseViewHolder<?>.ItemHolder>.ItemHolder {

        public AppCompatTextView extraText;

        public AppCompatTextView employeeName;

        public AppCompatTextView personId;

        public AppCompatTextView phone;

        public ImageView picture;


        /**
         * Inflates the check row layout and finds its views once per holder, so each bind only
         * sets values.
         */
        private EmployeeCheckHolder() {
            super(R.layout.item_entertainment_employee_check);

            employeeName = findViewById(R.id.employeeName);
            personId = findViewById(R.id.employeePersonId);
            phone = findViewById(R.id.employeePhone);
            picture = findViewById(R.id.employee_picture);
        }

        @Override
        public void bindData(int position) {
            WorkerInfo item = items.get(position);
            employeeName.setText(item.getName());
            personId.setText(item.getPersonId());
            phone.setText(item.getPhone());
            // A null picture skips the Base64 image load and clears the row's image.
            if (item.getPicture() != null) {
                ImageUtils.showBase64Image(item.getPicture(), picture);
            } else {
                picture.setImageDrawable(null);
            }

        }
    }

}
