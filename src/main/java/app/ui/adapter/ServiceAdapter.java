/*
 * Lists ServiceOrder records, one row per order showing creation time, client name, client phone,
 * address and type. Rows read their order by position from the list given to the constructor, and
 * views are found once per holder so that binding only copies the five values into text views.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import app.model.bean.ServiceOrder;
import app.ui.titlebar.BaseAdapter;
import base.BaseViewHolder;

import androidx.annotation.NonNull;

import com.raldenex.ksfwdj.R;

import java.util.List;

public class ServiceAdapter extends BaseAdapter<ServiceOrder> {

    /**
     * Must cover every position that gets bound; the row count is not taken from this list here.
     */
    private List<ServiceOrder> items;

    public ServiceAdapter(Context context, List<ServiceOrder> items) {
        super(context);
        this.items = items;
    }

    @Override
    public ServiceAdapter.ServiceHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ServiceHolder();
    }


    public final class ServiceHolder extends BaseViewHolder<BaseViewHolder<?>.ItemHolder>.ItemHolder {

        public AppCompatTextView createTime;
        public AppCompatTextView clientName;
        public AppCompatTextView clientPhone;
        public AppCompatTextView address;
        public AppCompatTextView type;

        private ServiceHolder() {
            super(R.layout.item_service);
            createTime = findViewById(R.id.createTime);
            clientName = findViewById(R.id.clientName);
            clientPhone = findViewById(R.id.clientPhone);
            address = findViewById(R.id.serviceAdress);
            type = findViewById(R.id.type);
        }

        @Override
        public void bindData(int position) {
            // Each getter's value goes straight to setText with no formatting, so createTime and
            // type appear exactly as the order holds them.
            ServiceOrder item = items.get(position);
            createTime.setText(item.getCreateTime());
            clientPhone.setText(item.getClientPhone());
            clientName.setText(item.getClientName());
            address.setText(item.getAddress());
            type.setText(item.getType());
        }
    }

}
