/*
 * Binds a list of Merchants_Model objects to rows of a ListView, each showing an icon, a name and
 * a description. It reads from the list passed to its constructor without copying it, so changes
 * the caller makes appear after the caller notifies the adapter.
 */
package com.quarizo.martsjoyusa;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class Merchant_Adapter extends BaseAdapter {

    LayoutInflater layoutInflater;
    Context context;
    ArrayList<Merchants_Model> arrayList;

    public Merchant_Adapter(Context context, ArrayList<Merchants_Model> arrayList) {
        this.context = context;
        // The inflater is fetched once from the given context and reused for every row.
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.arrayList = arrayList;
    }

    @Override
    public int getCount() {
        return arrayList.size();
    }

    @Override
    public Object getItem(int position) {
        return arrayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Searches with indexOf, so the id is the first index holding the same object. This equals
        // position unless one instance sits at more than one index.
        return arrayList.indexOf(getItem(position));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        Merchants_Model model = arrayList.get(position);

        // A new row is inflated on every call, and convertView is not used.
        View view = layoutInflater.inflate(R.layout.row_item_merchants, null);

        holder = new Holder();


        holder.iv_merchantIcon = view.findViewById(R.id.iv_merchantIcon);

        holder.tv_merchantName = view.findViewById(R.id.tv_merchantName);
        holder.tv_specification = view.findViewById(R.id.tv_specification);

        view.setTag(holder);

        // The icon is set from a drawable resource id stored in the model.
        holder.iv_merchantIcon.setImageResource(model.getIcon_id());
        holder.tv_merchantName.setText(model.getM_name());
        holder.tv_specification.setText(model.getM_specification());
        return view;
    }

    private static class Holder {
        ImageView iv_merchantIcon;
        TextView tv_merchantName, tv_specification;
    }

}
