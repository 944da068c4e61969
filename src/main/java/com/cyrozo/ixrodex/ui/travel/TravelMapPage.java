/*
 * Shows the detail screen for one place: its name, an optional phone number, the street address, a
 * locality line and a static map image. The place arrives through onNewArgument as an
 * AgendaItemVo.ItemsEntity stored under "data" by getArgument, and onCreateView fills the views
 * from it. Tapping the map button opens the place's map URL in the browser, tapping the phone
 * opens the dialer, and tapping the image opens it in the photo viewer.
 */
package com.cyrozo.ixrodex.ui.travel;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import pellara.widget.log.L;
import pellara.widget.ui.CBaseFragment;

import com.v6.AppConfig;
import com.v6.ui.DataBinder;
import com.cyrozo.ixrodex.Metric;
import com.cyrozo.ixrodex.OldIxroDex;
import com.cyrozo.ixrodex.R;
import com.cyrozo.ixrodex.ui.agenda.AgendaItemVo;
import com.cyrozo.ixrodex.ui.main.MainActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * map界面
 */
public class TravelMapPage extends CBaseFragment implements View.OnClickListener {

    public  View view ;
    private MainActivity mainActivity;
    private AgendaItemVo.ItemsEntity agendaItemVo;

    /**
     * Builds the argument map that callers pass when opening this page; the key must match the one
     * onNewArgument reads.
     */
    public static Map getArgument(AgendaItemVo.ItemsEntity data) {
        Map map = new HashMap();
        map.put("data", data);
        return map;
    }

    @Override
    public void onNewArgument(Map map) {
        super.onNewArgument(map);
        if (map != null) {
            // A map without "data" leaves agendaItemVo null, and onCreateView then returns the
            // layout unfilled.
            agendaItemVo = (AgendaItemVo.ItemsEntity) map.get("data");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.page_travel_map, null);

        // Logs the same "p_maps" page name that the maps tab list uses.
        Metric.init().viewPage("p_maps").commit();

        if (agendaItemVo != null) {
            TextView phone = view.findViewById(R.id.phone);
            TextView name = view.findViewById(com.ixrodex.aws.R.id.name);
            TextView address = view.findViewById(R.id.address);
            TextView detail = view.findViewById(R.id.detail);
            ImageView img_map = view.findViewById(R.id.img_map);

            // If any exception is thrown while filling the views, it is printed and the rest of
            // the binding is skipped, but the view is still returned.
            try {
                L.v("agendaItemVo.name:"+ agendaItemVo.name);
                name.setText(agendaItemVo.name);

                // When there is no phone, both the number and its label are hidden, so no empty
                // phone row shows.
                if (TextUtils.isEmpty(agendaItemVo.phone)) {
                    phone.setVisibility(View.GONE);
                    view.findViewById(R.id.lb_phone).setVisibility(View.GONE);
                } else {
                    phone.setVisibility(View.VISIBLE);
                    view.findViewById(R.id.lb_phone).setVisibility(View.VISIBLE);
                    phone.setText(agendaItemVo.phone);
                }

                address.setText(agendaItemVo.address);

                detail.setText(getLocation(agendaItemVo));
                view.findViewById(R.id.btn_map).setOnClickListener(this);
                phone.setOnClickListener(this);
 
                // AppConfig turns the stored image value into a full URL; that same URL is loaded
                // into the ImageView and passed to the photo viewer on tap.
                final String url = AppConfig.INSTANCE.getImageUrl(agendaItemVo.staticMapImage);
                DataBinder.setImageUrl(img_map, url);
                img_map.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        OldIxroDex.getApplication().goToPhotoView(getActivity(),url);
                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return view;
    }

    /**
     * Joins the non-empty city, state/province and country with ", ", e.g. an empty city, "CA" and
     * "USA" give "CA, USA".
     */
    public String getLocation(AgendaItemVo.ItemsEntity data) {
        List<String> address = new ArrayList<>();
        if (!TextUtils.isEmpty(data.getCity())) {
            address.add(data.getCity());
        }
        if (!TextUtils.isEmpty(data.getStateProvince())) {
            address.add(data.getStateProvince());
        }
        if (!TextUtils.isEmpty(data.getCountry())) {
            address.add(data.getCountry());
        }
        return TextUtils.join(", ", address);
    }


    @Override
    public void onShow(Activity activity) {
        // Keeps the activity and sets the fixed "Maps" title each time the page is shown.
        mainActivity = (MainActivity) activity;
        mainActivity.setPageTitle("Maps");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_map:
                OldIxroDex.openBrower( MainActivity.getmActivityRef(),"Map", agendaItemVo.googleMapURL, null);
                break;

            case R.id.phone:
                try {
                    // ACTION_DIAL only fills the number into the dialer and does not place the
                    // call; if no app can take the intent, the exception is printed and nothing
                    // else happens.
                    Uri phone = Uri.parse("tel:" + agendaItemVo.phone);
                    Intent callIntent = new Intent(Intent.ACTION_DIAL, phone);
                    startActivity(callIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
