package com.cyrozo.ixrodex.temp.agenda;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.text.TextUtils;

import pellara.widget.utils.CAppTime;

import com.v6.BaseViewModel;
import com.v6.IxroDex;
import com.cyrozo.ixrodex.R;
import com.cyrozo.ixrodex.entity.AttendeeItemVo;
import com.cyrozo.ixrodex.temp.CxTimes;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 日程列表的ViewModel: loads the meeting's agenda, groups it by day and applies the search, colour,
 * company and tag filters and the full / my agenda tab. The days shown are published in daysObs;
 * the children a group keeps under the filters are read with getVisibleChildren.
 */
public class AgendaVm extends BaseViewModel {

    /** Code the server answers with when the session overlaps one already on my agenda. */
    public static final int CODE_CLASH = 409;

    private final AgendaApi agendaApi = new AgendaApi();

    /** Two-way bound to the search box of include_agenda_search_filter. */
    public final ObservableField<String> keyword = new ObservableField<>("");
    public final ObservableBoolean isMyAgendaTab = new ObservableBoolean(false);
    public final ObservableBoolean isLoading = new ObservableBoolean(false);
    public final ObservableField<String> toastObs = new ObservableField<>("");
    /** The days left after the filters, in date order. */
    public final ObservableField<List<TopItem>> daysObs = new ObservableField<>(new ArrayList<>());
    /** Selected company, "" for all. */
    public final ObservableField<String> companyObs = new ObservableField<>("");
    /** Text of the tag filter: the selected areas joined by ", ", "" for all. */
    public final ObservableField<String> tagObs = new ObservableField<>("");

    private List<AgendaVo> allAgendas = new ArrayList<>();
    private final List<TagItemListItem> colorTags = new ArrayList<>();
    private final List<AreaItem> areas = new ArrayList<>();
    private final Map<String, List<AgendaVo>> visibleChildren = new HashMap<>();

    public ObservableField<String> getKeyword() {
        return keyword;
    }

    @Override
    public void subscribe() {
        // The cached copy first, so the page fills at once, then the network one.
        loadAgenda(true);
    }

    public void refresh() {
        loadAgenda(false);
    }

    private void loadAgenda(boolean useCache) {
        addDisposable(agendaApi.getAgendaList(useCache, "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(d -> isLoading.set(true))
                .doFinally(() -> {
                    if (!useCache) isLoading.set(false);
                })
                .subscribe(list -> {
                    setAgendas(list);
                    if (useCache) {
                        loadAgenda(false);
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    if (useCache) {
                        loadAgenda(false);
                    } else {
                        toastObs.set("");
                        toastObs.set(IxroDex.getInstance().getString(R.string.network_error));
                    }
                }));
    }

    /**
     * Replaces the whole agenda, keeps the filter choices whose tags still exist, and re-filters.
     */
    public void setAgendas(List<AgendaVo> list) {
        allAgendas = list == null ? new ArrayList<>() : new ArrayList<>(list);
        Set<String> oldColors = selectedIds(colorTags);
        Set<String> oldAreas = new HashSet<>();
        for (AreaItem a : areas) if (a.getSelected()) oldAreas.add(a.getId());
        colorTags.clear();
        areas.clear();
        Map<String, TagItemListItem> tagMap = new LinkedHashMap<>();
        Map<String, AreaItem> areaMap = new LinkedHashMap<>();
        for (AgendaVo vo : allSessions(allAgendas)) {
            if (vo.getTagItemList() != null) {
                for (TagItemListItem t : vo.getTagItemList()) {
                    if (t != null && !tagMap.containsKey(t.getId())) {
                        tagMap.put(t.getId(), new TagItemListItem(t.getColor(), t.getTag(), t.getId(), t.getOrder(), oldColors.contains(t.getId())));
                    }
                }
            }
            if (vo.getAreaOfInterestItemList() != null) {
                for (AreaItem a : vo.getAreaOfInterestItemList()) {
                    if (a != null && !areaMap.containsKey(a.getId())) {
                        areaMap.put(a.getId(), new AreaItem(a.getAreaOfInterest(), a.getId(), a.getOrder(), oldAreas.contains(a.getId())));
                    }
                }
            }
        }
        colorTags.addAll(tagMap.values());
        Collections.sort(colorTags, (o1, o2) -> Integer.compare(o1.getOrder(), o2.getOrder()));
        areas.addAll(areaMap.values());
        Collections.sort(areas, (o1, o2) -> Integer.compare(o1.getOrder(), o2.getOrder()));
        if (!TextUtils.isEmpty(companyObs.get()) && !getCompanyList().contains(companyObs.get())) {
            companyObs.set("");
        }
        updateTagText();
        applyFilters();
    }

    public List<AgendaVo> getAllAgendas() {
        return allAgendas;
    }

    /** Sessions and groups, with the sessions inside the groups. */
    private static List<AgendaVo> allSessions(List<AgendaVo> list) {
        List<AgendaVo> out = new ArrayList<>();
        for (AgendaVo vo : list) {
            out.add(vo);
            if (vo.getItems() != null) out.addAll(vo.getItems());
        }
        return out;
    }

    private static Set<String> selectedIds(List<TagItemListItem> tags) {
        Set<String> ids = new HashSet<>();
        for (TagItemListItem t : tags) if (t.getSelected()) ids.add(t.getId());
        return ids;
    }

    /*********************** filters ***********************/

    public List<TagItemListItem> getColorTags() {
        return colorTags;
    }

    public List<AreaItem> getAreas() {
        return areas;
    }

    /** The leaders' companies of all sessions, sorted, without repeats. */
    public List<String> getCompanyList() {
        Set<String> set = new TreeSet<>(String.CASE_INSENSITIVE_ORDER);
        for (AgendaVo vo : allSessions(allAgendas)) {
            if (vo.getLeaders() == null) continue;
            for (AttendeeItemVo leader : vo.getLeaders()) {
                if (leader != null && !TextUtils.isEmpty(leader.company)) set.add(leader.company.trim());
            }
        }
        return new ArrayList<>(set);
    }

    public void setColorSelected(int index, boolean selected) {
        colorTags.get(index).setSelected(selected);
        applyFilters();
    }

    public void setAreaSelected(int index, boolean selected) {
        areas.get(index).setSelected(selected);
        updateTagText();
        applyFilters();
    }

    /** "" or null clears the company filter. */
    public void setCompany(String company) {
        companyObs.set(company == null ? "" : company);
        applyFilters();
    }

    public void setMyAgendaTab(boolean my) {
        isMyAgendaTab.set(my);
        applyFilters();
    }

    public void clearFilters() {
        for (TagItemListItem t : colorTags) t.setSelected(false);
        for (AreaItem a : areas) a.setSelected(false);
        companyObs.set("");
        keyword.set("");
        updateTagText();
        applyFilters();
    }

    public boolean hasColorFilter() {
        return !selectedIds(colorTags).isEmpty();
    }

    private void updateTagText() {
        StringBuilder sb = new StringBuilder();
        for (AreaItem a : areas) {
            if (a.getSelected()) {
                if (sb.length() > 0) sb.append(", ");
                sb.append(a.getAreaOfInterest());
            }
        }
        tagObs.set(sb.toString());
    }

    /**
     * Applies the tab and the filters to the whole agenda and publishes the days. A group stays
     * when it matches itself or when any of its sessions does; its kept sessions are given by
     * getVisibleChildren.
     */
    public void applyFilters() {
        String key = keyword.get() == null ? "" : keyword.get().trim().toLowerCase(Locale.getDefault());
        Set<String> colors = selectedIds(colorTags);
        Set<String> areaIds = new HashSet<>();
        for (AreaItem a : areas) if (a.getSelected()) areaIds.add(a.getId());
        String company = companyObs.get() == null ? "" : companyObs.get();
        boolean my = isMyAgendaTab.get();

        visibleChildren.clear();
        List<AgendaVo> kept = new ArrayList<>();
        for (AgendaVo vo : allAgendas) {
            List<AgendaVo> children = new ArrayList<>();
            if (vo.getItems() != null) {
                for (AgendaVo child : vo.getItems()) {
                    if (matches(child, key, colors, areaIds, company, my)) children.add(child);
                }
            }
            boolean isGroup = vo.isGroup() || (vo.getItems() != null && !vo.getItems().isEmpty());
            if (isGroup) {
                if (!children.isEmpty() || matches(vo, key, colors, areaIds, company, my)) {
                    sortByStart(children);
                    visibleChildren.put(vo.getId(), children);
                    kept.add(vo);
                }
            } else if (matches(vo, key, colors, areaIds, company, my)) {
                kept.add(vo);
            }
        }
        daysObs.set(groupByDay(kept));
    }

    /** The sessions of a group that pass the filters. */
    public List<AgendaVo> getVisibleChildren(AgendaVo group) {
        List<AgendaVo> list = visibleChildren.get(group.getId());
        return list == null ? new ArrayList<>() : list;
    }

    /**
     * The rule of one session: on my agenda when the my-agenda tab is on; the keyword in its name,
     * room, location or a leader's name or company; one of the selected colours; one of the
     * selected tags; a leader of the selected company.
     */
    public static boolean matches(AgendaVo vo, String key, Set<String> colorIds, Set<String> areaIds, String company, boolean myAgendaOnly) {
        if (myAgendaOnly && !vo.isMyAgenda()) return false;
        if (!TextUtils.isEmpty(key) && !containsKeyword(vo, key)) return false;
        if (colorIds != null && !colorIds.isEmpty()) {
            boolean hit = false;
            if (vo.getTagItemList() != null) {
                for (TagItemListItem t : vo.getTagItemList()) if (colorIds.contains(t.getId())) hit = true;
            }
            if (!hit) return false;
        }
        if (areaIds != null && !areaIds.isEmpty()) {
            boolean hit = false;
            if (vo.getAreaOfInterestItemList() != null) {
                for (AreaItem a : vo.getAreaOfInterestItemList()) if (areaIds.contains(a.getId())) hit = true;
            }
            if (!hit) return false;
        }
        if (!TextUtils.isEmpty(company)) {
            boolean hit = false;
            if (vo.getLeaders() != null) {
                for (AttendeeItemVo leader : vo.getLeaders()) {
                    if (leader != null && leader.company != null && leader.company.trim().equalsIgnoreCase(company)) hit = true;
                }
            }
            if (!hit) return false;
        }
        return true;
    }

    private static boolean containsKeyword(AgendaVo vo, String key) {
        if (has(vo.getName(), key) || has(vo.getRoom(), key) || has(vo.getLocation(), key) || has(vo.getTag(), key)) {
            return true;
        }
        if (vo.getLeaders() != null) {
            for (AttendeeItemVo leader : vo.getLeaders()) {
                if (leader == null) continue;
                String name = TextUtils.isEmpty(leader.name) ? (nn(leader.firstName) + " " + nn(leader.lastName)) : leader.name;
                if (has(name, key) || has(leader.company, key)) return true;
            }
        }
        return false;
    }

    private static boolean has(String text, String key) {
        return text != null && text.toLowerCase(Locale.getDefault()).contains(key);
    }

    private static String nn(String s) {
        return s == null ? "" : s;
    }

    private static void sortByStart(List<AgendaVo> list) {
        Collections.sort(list, (o1, o2) -> nn(o1.getStartDateTime()).compareTo(nn(o2.getStartDateTime())));
    }

    /**
     * One TopItem a day, in date order; the key is the day as "MMMM d, yyyy" in the app's zone,
     * the form TopItem.isToday compares. Sessions whose start can't be read share one day with an
     * empty key, last.
     */
    public static List<TopItem> groupByDay(List<AgendaVo> list) {
        List<AgendaVo> sorted = new ArrayList<>(list);
        sortByStart(sorted);
        LinkedHashMap<String, List<AgendaVo>> days = new LinkedHashMap<>();
        Map<String, String> firstStart = new HashMap<>();
        List<AgendaVo> undated = new ArrayList<>();
        for (AgendaVo vo : sorted) {
            String key = CxTimes.Companion.covertCustom(nn(vo.getStartDateTime()), CxTimes.MMMM_d_yyyy,
                    CxTimes.DEFAULT_INPUT_FORMAT, CAppTime.Config.TimeZone);
            if (TextUtils.isEmpty(key)) {
                undated.add(vo);
                continue;
            }
            if (!days.containsKey(key)) {
                days.put(key, new ArrayList<>());
                firstStart.put(key, vo.getStartDateTime());
            }
            days.get(key).add(vo);
        }
        List<TopItem> out = new ArrayList<>();
        for (Map.Entry<String, List<AgendaVo>> e : days.entrySet()) {
            out.add(new TopItem(e.getKey(), firstStart.get(e.getKey()), e.getValue()));
        }
        if (!undated.isEmpty()) out.add(new TopItem("", "", undated));
        return out;
    }

    /** Index of today's day, or 0. */
    public static int todayIndex(List<TopItem> days) {
        for (int i = 0; i < days.size(); i++) {
            if (days.get(i).isToday()) return i;
        }
        return 0;
    }

    /*********************** my agenda ***********************/

    /**
     * Adds the session to my agenda (isAdd 1) or removes it (0). On success the my-agenda flags of
     * all sessions follow the ids the server answers with.
     */
    public Single<AgendaApi.Result> updateMyAgenda(AgendaVo vo, boolean add) {
        return agendaApi.updateMyAgenda(vo.getId(), add ? 1 : 0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess(result -> {
                    if (result.isSucceed()) {
                        if (!add || !markMyAgenda(result.getAgendaIds())) {
                            setMyAgenda(vo.getId(), add);
                        }
                        applyFilters();
                    }
                });
    }

    /** Adds the session in place of the clashing ones (a JSON array of ids). */
    public Single<AgendaApi.Result> replaceMyAgenda(AgendaVo vo, String replaceIds) {
        return agendaApi.replaceMyAgenda(vo.getId(), replaceIds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess(result -> {
                    if (result.isSucceed()) {
                        for (String id : parseIds(replaceIds)) setMyAgenda(id, false);
                        setMyAgenda(vo.getId(), true);
                        applyFilters();
                    }
                });
    }

    /** Sets the flag on the session with this id, wherever it sits. */
    public void setMyAgenda(String agendaId, boolean isMine) {
        for (AgendaVo vo : allSessions(allAgendas)) {
            if (vo.getId().equals(agendaId)) vo.setMyAgenda(isMine);
        }
    }

    /**
     * Marks exactly the sessions whose ids are in the JSON array; false when it can't be read or
     * is empty (the answer then says nothing about the others).
     */
    public boolean markMyAgenda(String agendaIdsJson) {
        List<String> ids = parseIds(agendaIdsJson);
        if (ids.isEmpty()) return false;
        Set<String> set = new HashSet<>(ids);
        for (AgendaVo vo : allSessions(allAgendas)) vo.setMyAgenda(set.contains(vo.getId()));
        return true;
    }

    /** Reads a JSON array of ids, or a comma separated list. */
    public static List<String> parseIds(String ids) {
        List<String> out = new ArrayList<>();
        if (TextUtils.isEmpty(ids)) return out;
        String s = ids.trim();
        if (s.startsWith("[")) {
            try {
                JSONArray array = new JSONArray(s);
                for (int i = 0; i < array.length(); i++) out.add(array.optString(i));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            for (String id : s.split(",")) if (!id.trim().isEmpty()) out.add(id.trim());
        }
        return out;
    }

    /** The names of the sessions with these ids, joined by ", ". */
    public String namesOf(List<String> ids) {
        StringBuilder sb = new StringBuilder();
        for (AgendaVo vo : allSessions(allAgendas)) {
            if (ids.contains(vo.getId())) {
                if (sb.length() > 0) sb.append(", ");
                sb.append(vo.getName());
            }
        }
        return sb.toString();
    }

    public AgendaApi getAgendaApi() {
        return agendaApi;
    }
}
