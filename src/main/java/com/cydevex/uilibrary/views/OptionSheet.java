package com.cydevex.uilibrary.views;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import apiv3.gen.filterv2.filterconfig.Filter;

import org.jetbrains.anko.AnkoContext;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import snail.Observable;

/**
 * A titled list of options shown in a GenericBottomSheet: single choice (a tap picks the option,
 * sends it through getCleared() and closes the sheet) or several (check boxes; the checked
 * options are sent when the sheet closes). Selections are the options' values (their labels when
 * they have none), in option order.
 */
public class OptionSheet implements FilterView {

    /** One option: the label shown and sent, an optional line under it, and its value. */
    public static final class Option {
        public final String label;
        public final String detail;
        public final String value;

        public Option(String label, String detail, String value) {
            this.label = label;
            this.detail = detail;
            this.value = value;
        }
    }

    private Context context;
    private String title = "";
    private final boolean multiSelect;
    private final LinkedHashMap<String, Option> options = new LinkedHashMap<>();
    private final LinkedHashSet<String> selected = new LinkedHashSet<>();
    private final Observable<List<String>> cleared = new Observable<>();

    public OptionSheet() {
        this(false);
    }

    public OptionSheet(boolean multiSelect) {
        this.multiSelect = multiSelect;
    }

    /** A single-choice sheet of labels, with selected (when one of them) chosen. */
    public static OptionSheet single(String title, Collection<String> labels, String selected) {
        OptionSheet sheet = new OptionSheet(false);
        sheet.title = title;
        for (String label : labels) sheet.options.put(label, new Option(label, null, label));
        if (selected != null && sheet.options.containsKey(selected)) sheet.selected.add(selected);
        return sheet;
    }

    /** A several-choice sheet of labels, with the labels at the selected positions checked. */
    public static OptionSheet multi(String title, List<String> labels, Collection<Integer> selectedPositions) {
        OptionSheet sheet = new OptionSheet(true);
        sheet.title = title;
        for (String label : labels) sheet.options.put(label, new Option(label, null, label));
        for (Integer position : selectedPositions) {
            if (position != null && position >= 0 && position < labels.size()) sheet.selected.add(labels.get(position));
        }
        return sheet;
    }

    /** The options by label, in the order shown. */
    public Map<String, Option> getOptions() {
        return options;
    }

    public List<String> getSelection() {
        List<String> ordered = new ArrayList<>();
        for (Option option : options.values()) {
            String key = option.value != null ? option.value : option.label;
            if (selected.contains(key) && !ordered.contains(key)) ordered.add(key);
        }
        for (String item : selected) {
            if (!ordered.contains(item)) ordered.add(item);
        }
        return ordered;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public void attach(Context context) {
        this.context = context;
    }

    @Override
    public Observable<List<String>> getCleared() {
        return cleared;
    }

    @Override
    public String getFilterKey() {
        return String.join(", ", getSelection());
    }

    @Override
    public void initOptions(Filter filter, boolean isAndLogic) {
    }

    @Override
    public void setQuery(String query) {
        title = query;
    }

    /** Chooses the given labels (a list, or one label); those that are no option are left out. */
    @Override
    public void setSelection(Object selection) {
        selected.clear();
        if (selection instanceof Collection) {
            for (Object item : (Collection<?>) selection) {
                if (item != null && options.containsKey(item.toString())) {
                    selected.add(item.toString());
                    if (!multiSelect) break;
                }
            }
        } else if (selection != null && options.containsKey(selection.toString())) {
            selected.add(selection.toString());
        }
    }

    @Override
    public boolean isSearchable() {
        return false;
    }

    @Override
    public void onPause() {
        if (multiSelect) cleared.next(getSelection());
    }

    @Override
    public View createView(AnkoContext ui) {
        attach(ui.getCtx());
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, context.getResources().getDisplayMetrics());
        for (Option option : options.values()) {
            // What the option is chosen and sent as: its value, or its label when it has none.
            String key = option.value != null ? option.value : option.label;
            if (multiSelect) {
                CheckBox box = new CheckBox(context);
                box.setText(option.label);
                box.setChecked(selected.contains(key));
                box.setPadding(padding, padding / 2, padding, padding / 2);
                box.setOnCheckedChangeListener((button, checked) -> {
                    if (checked) selected.add(key); else selected.remove(key);
                });
                list.addView(box);
            } else {
                TextView row = new TextView(context);
                row.setText(option.detail == null ? option.label : option.label + "\n" + option.detail);
                row.setTextSize(16f);
                row.setSelected(selected.contains(key));
                row.setPadding(padding, padding, padding, padding);
                row.setOnClickListener(v -> {
                    selected.clear();
                    selected.add(key);
                    cleared.next(getSelection());
                    GenericBottomSheet.dismiss(context, title);
                });
                list.addView(row);
            }
        }
        return list;
    }
}
