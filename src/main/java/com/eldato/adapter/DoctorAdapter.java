/*
 * Binds a list of Doctor entities to list rows, each row showing name, job title and a specialty
 * with its HTML removed. getView inflates a row only when the list view offers no recycled view,
 * caches the child views in a DoctorViewHolder stored as the view's tag, and on reuse reads that
 * holder back instead of searching the layout again.
 */
package com.eldato.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.eldato.R;
import com.eldato.data.entity.Doctor;
import com.eldato.util.StringUtils;

import java.util.List;

public class DoctorAdapter extends BaseAdapter {

    private LayoutInflater inflater;

    /**
     * Kept by reference, so getCount and getItem both index straight into the caller's list.
     */
    private List<Doctor> doctors;

    private Context context;

    public DoctorAdapter(Context context, List<Doctor> doctorList) {
        this.inflater = LayoutInflater.from(context);
        this.doctors = doctorList;
        this.context = context;
    }

    @Override
    public int getCount() {
        return doctors.size();
    }

    @Override
    public Object getItem(int position) {
        return doctors.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, so ids change whenever the list order changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup arg2) {
        DoctorViewHolder holder;
        if (convertView == null) {
            holder = new DoctorViewHolder(this);
            convertView = inflater.inflate(R.layout.doctor, null);
            holder.name = (TextView) convertView.findViewById(R.id.docItem_txtName);
            holder.jobTitle = (TextView) convertView.findViewById(R.id.docItem_txtJobTitle);
            holder.specialty = (TextView) convertView.findViewById(R.id.docItem_txtSpecialty);
            holder.avatar = (ImageView) convertView.findViewById(R.id.docItem_imgAvata);

            // The tag is what lets the else branch recover the holder, so every recycled view must
            // have been built by this branch.
            convertView.setTag(holder);
        }
        else {
            holder = (DoctorViewHolder) convertView.getTag();
        }
        Doctor doctor = doctors.get(position);
        holder.name.setText(doctor.getName());
        holder.jobTitle.setText(doctor.getJobTitle());
        if (StringUtils.isNotEmpty(doctor.getSpecial())) {
            // The specialty is decoded twice. The first pass turns escaped entities into markup
            // and the second strips that markup, so "&lt;p&gt;Heart&lt;/p&gt;" becomes
            // "<p>Heart</p>" and then "Heart". trim drops the trailing line breaks left by block
            // tags.
            holder.specialty.setText(Html.fromHtml(Html.fromHtml(doctor.getSpecial()).toString()).toString().trim());
        }
        else {
            // Cleared explicitly because a recycled row may still show a previous doctor's
            // specialty.
            holder.specialty.setText("");
        }

        return convertView;
    }

}
