/*
 * Shows one tab of the travel screen as a vertical list: page 0 lists maps, page 1 hotels and page
 * 2 activities. Each list is filled from the static TravelPage.mData, which TravelPage loads
 * before it builds the pager. newInstance stores the page number in the arguments, onCreate reads
 * it back, and onCreateView logs a page view, picks the matching inner adapter and hands it the
 * shared data. Tapping a hotel or activity row opens that entry's map link in the browser. Tapping
 * a map row copies the entry into an agenda item and opens TravelMapPage with it.
 */
package com.cyrozo.ixrodex.ui.travel;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyrozo.ixrodex.Metric;
import com.cyrozo.ixrodex.OldIxroDex;
import com.cyrozo.ixrodex.R;
import com.cyrozo.ixrodex.ui.agenda.AgendaItemVo;
import com.cyrozo.ixrodex.ui.main.MainActivity;

import java.util.ArrayList;
import java.util.List;

public class PageFragment extends Fragment {
    /**
     * The argument key for the page number this fragment represents.
     */
    public static final String ARG_PAGE = "ARG_PAGE";

    /**
     * The fragment's page number, which is set to the argument value for {@link #ARG_PAGE}.
     */
    private int mPage;


    /**
     * Factory method for this fragment class. Constructs a new fragment for the given page number.
     */
    public static PageFragment newInstance(int page) {
        // The page number goes into the arguments bundle so it is there again when the system
        // recreates the fragment and onCreate reads it.
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, page);
        PageFragment fragment = new PageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This only works if the fragment was made through newInstance; without arguments
        // getArguments() returns null and this line throws. The value is expected to be 0, 1 or 2,
        // matching the switch in onCreateView.
        mPage = getArguments().getInt(ARG_PAGE);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.recycleview_norefresh, container, false);
        TextView title = view.findViewById(com.ixrodex.aws.R.id.name);

        RecyclerView recyclerView = view.findViewById(R.id.recylerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        // Each case sends its own page name to Metric before binding. Any number outside 0–2 falls
        // to default, which leaves the list with no adapter and logs no page view.
        switch (mPage) {
            case 0:
                Metric.init().viewPage("p_maps").commit();
                // The maps list only sees data present at creation time; if TravelPage.mData is
                // still null, setData keeps the list empty because getItemCount returns 0.
                HpMapsAdapter adapter = new HpMapsAdapter();
                adapter.setData(TravelPage.mData);
                recyclerView.setAdapter(adapter);
                break;
            case 1:
                Metric.init().viewPage("p_dinning_hotels").commit();
                HpHotelsAdapter adapter1 = new HpHotelsAdapter();
                // setData returns the adapter itself, so it can be set in one expression. It calls
                // into the data directly, so this case expects mData to be loaded already, which
                // TravelPage arranges by building the pager only after a successful load.
                recyclerView.setAdapter(adapter1.setData(TravelPage.mData));
                break;
            case 2:
                Metric.init().viewPage("p_activities").commit();
                HpActivityAdapter adapter2 = new HpActivityAdapter();
                recyclerView.setAdapter(adapter2.setData(TravelPage.mData));
                break;
            default:
                break;
        }
        return view;
    }

    /**
     * Lists activity entries using the hotel row layout; tapping a row opens its map URL in the
     * browser, titled with the activities string.
     */
    private class HpActivityAdapter extends RecyclerView.Adapter {
        List<TravelData.Entity> mActivity;
        String title = "";

        public HpActivityAdapter setData(TravelData data) {
            // The title is read here, while the fragment is attached, and kept for the click
            // handler, which passes it as the browser page title.
            title = getString(R.string.title_travel_3);
            // the build channel is "amazon"; the "hpe" channel shows hotels here
            String channel = "amazon";
            // With the channel fixed this comparison is false, so the else branch runs and the
            // list holds data.getActivity().
            if ("hpe".equals(channel)) {
                mActivity = data.getHotels();
            } else {
                mActivity = data.getActivity();
            }
            // Redraws any rows already bound; the call is harmless before the adapter is attached
            // to the list.
            notifyDataSetChanged();
            return this;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.item_travel_hotels, parent, false);
            return new Vholder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            Vholder h = (Vholder) holder;
            h.phone.setText(mActivity.get(position).getPhone());
            // The location cell has two lines: the street address, then the locality from
            // getLocation, e.g. "1 Main St\nAustin, USA" when the state is empty.
            h.location.setText(mActivity.get(position).getAddress() + "\n" +
                    getLocation(mActivity.get(position)));
            h.name.setText(mActivity.get(position).getName());

            h.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping a row whose map URL is null or empty does nothing; otherwise the
                    // browser opens on that URL. The position used is the one captured at bind
                    // time.
                    if (!TextUtils.isEmpty(mActivity.get(position).getGoogleMapURL())) {
                        OldIxroDex.openBrower(MainActivity.getmActivityRef(), title, mActivity.get(position).getGoogleMapURL(), null);
                    }
                }
            });
        }

        /**
         * Joins only the non-empty city, state/province and country with ", ". City "Austin", an
         * empty state and country "USA" give "Austin, USA", and three empty parts give "".
         */
        public String getLocation(TravelData.Entity data) {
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
        public int getItemCount() {
            // Zero rows until setData has run.
            return mActivity == null ? 0 : mActivity.size();
        }

        /**
         * Holds the three text views of one item_travel_hotels row, looked up once when the row is
         * created.
         */
        private class Vholder extends RecyclerView.ViewHolder {
            TextView name, phone, location;

            public Vholder(View view) {
                super(view);
                phone = view.findViewById(R.id.phone);
                name = view.findViewById(com.ixrodex.aws.R.id.name);
                location = view.findViewById(R.id.address);
            }
        }
    }

    /**
     * Lists hotel entries in the same row layout as the activity list, but puts the street address
     * and the locality line in separate views; tapping a row opens the entry's map URL.
     */
    private class HpHotelsAdapter extends RecyclerView.Adapter {
        List<TravelData.Entity> mHotels;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_travel_hotels, parent, false);
            return new Vholder(view);
        }

        public HpHotelsAdapter setData(TravelData data) {
            // the build channel is "amazon"; the "hpe" channel shows dining here
            String channel = "amazon";
            // The fixed channel makes this comparison false, so the list is data.getHotels().
            if ("hpe".equals(channel)) {
                mHotels = data.getDining();
            } else {
                mHotels = data.getHotels();
            }
            notifyDataSetChanged();
            return this;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            final Vholder h = (Vholder) holder;

            h.name.setText(mHotels.get(position).getName());
            h.phone.setText(mHotels.get(position).getPhone());
            h.address.setText(mHotels.get(position).getAddress());
            // detail receives the same comma-joined locality text that getLocation builds.
            h.detail.setText(getLocation(mHotels.get(position)));

            h.itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // The browser title is looked up from title_travel_2 at tap time, and the
                    // entry's stored map URL is passed as it is.
                    OldIxroDex.openBrower(MainActivity.getmActivityRef(), getString(R.string.title_travel_2), mHotels.get(position).getGoogleMapURL(), null);
                }
            });
        }

        public String getLocation(TravelData.Entity data) {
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
        public int getItemCount() {
            return mHotels == null ? 0 : mHotels.size();
        }

        private class Vholder extends RecyclerView.ViewHolder {
            TextView name, phone, address, detail;

            public Vholder(View view) {
                super(view);
                name = view.findViewById(com.ixrodex.aws.R.id.name);
                phone = view.findViewById(R.id.phone);
                address = view.findViewById(R.id.address);
                detail = view.findViewById(R.id.detail);
            }
        }
    }

    /**
     * Lists map entries; instead of opening a browser on tap it pushes a TravelMapPage detail
     * screen built from the tapped entry.
     */
    private class HpMapsAdapter extends RecyclerView.Adapter {
        List<TravelData.MapsEntity> mMaps;


        public HpMapsAdapter setData(TravelData data) {
            // Null data leaves the previous list in place (null at first) and skips the refresh.
            if(data!=null) {
                this.mMaps = data.getMaps();
                notifyDataSetChanged();
            }
            return this;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_travel_map, parent, false);
            return new Vholder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            Vholder h = (Vholder) holder;

            // Rows show the name, the street address and, under address_more, the comma-joined
            // locality text.
            h.title.setText(mMaps.get(position).getName());
            h.address.setText(mMaps.get(position).getAddress());
            String address2 = getLocation(mMaps.get(position));
            h.detail.setText(address2);

            h.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This assumes the hosting activity is MainActivity; the cast throws
                    // otherwise.
                    MainActivity activity = (MainActivity) getActivity();
                    // The maps entry is copied field by field because TravelMapPage takes an
                    // AgendaItemVo.ItemsEntity, not a maps entry.
                    AgendaItemVo.ItemsEntity data = new AgendaItemVo.ItemsEntity();
                    data.phone = mMaps.get(position).getPhone();
                    data.address = mMaps.get(position).getAddress();
                    data.city = mMaps.get(position).getCity();
                    data.stateProvince = mMaps.get(position).getStateProvince();
                    data.country = mMaps.get(position).getCountry();
                    data.staticMapImage = mMaps.get(position).getMapImage();
                    data.googleMapURL = mMaps.get(position).getGoogleMapURL();
                    data.name = mMaps.get(position).getName();

                    // getArgument wraps the item under the "data" key, which
                    // TravelMapPage.onNewArgument reads back.
                    activity.getFragmentUtil()
                            .add(TravelMapPage.class)
                            .argument(TravelMapPage.getArgument(data))
                            .commit();
                }
            });
        }

        /**
         * Uses the same joining rule as the other adapters, applied to a maps entry.
         */
        public String getLocation(TravelData.MapsEntity data) {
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
        public int getItemCount() {
            return mMaps == null ? 0 : mMaps.size();
        }

        /**
         * Holder for item_travel_map rows; the detail view is the address_more view.
         */
        private class Vholder extends RecyclerView.ViewHolder {
            TextView title, address, detail;

            public Vholder(View view) {
                super(view);
                title = view.findViewById(com.ixrodex.aws.R.id.title);
                address = view.findViewById(R.id.address);
                detail = view.findViewById(R.id.address_more);
            }
        }
    }
}
