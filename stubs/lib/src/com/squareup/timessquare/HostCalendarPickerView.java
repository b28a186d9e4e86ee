/*
 * Stand-in for the host calendar of a times-square fork (HostCalendarPickerView, not in
 * com.squareup:android-times-square): a scrolling list of months, each a grid of days from
 * init(min, max) (max exclusive). Days can be selected (SINGLE or MULTIPLE mode); reserved days are
 * shown struck through and cannot be selected, blocked days are shown marked and can be selected
 * (to open them again). As in the fork, a tap on a day brings up the host calendar's static
 * save panel (HostCalenderFragment.bottomLayout, saveButton), which the app never shows itself.
 */
package com.squareup.timessquare;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class HostCalendarPickerView extends ListView {

    public enum SelectionMode {
        SINGLE, MULTIPLE
    }

    public static final int COLOR_SELECTED = Color.parseColor("#72bdb7");
    public static final int COLOR_BLOCKED = Color.parseColor("#e0e0e0");
    public static final int COLOR_RESERVED = Color.parseColor("#9e9e9e");

    public final List<Calendar> months = new ArrayList<>();
    public final Set<Long> selectedDays = new HashSet<>();
    public final Set<Long> reservedDays = new HashSet<>();
    public final Set<Long> blockedDays = new HashSet<>();
    public Calendar minDate;
    public Calendar maxDate;
    public SelectionMode selectionMode = SelectionMode.SINGLE;
    public DayViewAdapter dayViewAdapter = new DefaultDayViewAdapter();
    public List<CalendarCellDecorator> decorators = Collections.emptyList();
    public final MonthAdapter monthAdapter = new MonthAdapter();

    public HostCalendarPickerView(Context context) {
        this(context, null);
    }

    public HostCalendarPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDivider(null);
        setAdapter(monthAdapter);
    }

    /**
     * Shows the months from minDate to maxDate (exclusive) and clears selection, reserved and
     * blocked days.
     */
    public FluentInitializer init(Date minDate, Date maxDate) {
        if (minDate == null || maxDate == null || !minDate.before(maxDate)) {
            throw new IllegalArgumentException("minDate must be before maxDate: " + minDate + " " + maxDate);
        }
        this.minDate = dayOf(minDate);
        this.maxDate = dayOf(maxDate);
        selectedDays.clear();
        reservedDays.clear();
        blockedDays.clear();
        selectionMode = SelectionMode.SINGLE;
        months.clear();
        Calendar month = (Calendar) this.minDate.clone();
        month.set(Calendar.DAY_OF_MONTH, 1);
        while (month.before(this.maxDate)) {
            months.add((Calendar) month.clone());
            month.add(Calendar.MONTH, 1);
        }
        monthAdapter.notifyDataSetChanged();
        return new FluentInitializer();
    }

    public class FluentInitializer {
        public FluentInitializer inMode(SelectionMode mode) {
            selectionMode = mode;
            selectedDays.clear();
            monthAdapter.notifyDataSetChanged();
            return this;
        }

        public FluentInitializer withReservedDates(Collection<Date> dates) {
            addDays(reservedDays, dates);
            return this;
        }

        public FluentInitializer withBlockedDates(Collection<Date> dates) {
            addDays(blockedDays, dates);
            return this;
        }
    }

    public void addDays(Set<Long> target, Collection<Date> dates) {
        if (dates != null) {
            for (Date date : dates) {
                if (date != null) target.add(dayOf(date).getTimeInMillis());
            }
        }
        monthAdapter.notifyDataSetChanged();
    }

    public void setCustomDayView(DayViewAdapter dayViewAdapter) {
        this.dayViewAdapter = dayViewAdapter == null ? new DefaultDayViewAdapter() : dayViewAdapter;
        monthAdapter.notifyDataSetChanged();
    }

    public void setDecorators(List<CalendarCellDecorator> decorators) {
        this.decorators = decorators == null ? Collections.<CalendarCellDecorator>emptyList() : decorators;
        monthAdapter.notifyDataSetChanged();
    }

    /**
     * Selected days in date order.
     */
    public List<Date> getSelectedDates() {
        List<Long> days = new ArrayList<>(selectedDays);
        Collections.sort(days);
        List<Date> dates = new ArrayList<>();
        for (Long day : days) dates.add(new Date(day));
        return dates;
    }

    public boolean isSelectable(long day) {
        return minDate != null && day >= minDate.getTimeInMillis() && day < maxDate.getTimeInMillis()
                && !reservedDays.contains(day);
    }

    /**
     * Taps a day as a user would: toggles it in MULTIPLE mode, makes it the only one in SINGLE
     * mode. Returns false for days that cannot be selected.
     */
    public boolean selectDate(Date date) {
        long day = dayOf(date).getTimeInMillis();
        if (!isSelectable(day)) {
            return false;
        }
        if (selectionMode == SelectionMode.MULTIPLE) {
            if (!selectedDays.remove(day)) selectedDays.add(day);
        } else {
            selectedDays.clear();
            selectedDays.add(day);
        }
        monthAdapter.notifyDataSetChanged();
        LinearLayout panel = com.telvovel.trioangle.host.tabs.HostCalenderFragment.bottomLayout;
        if (panel != null && panel.getContext() == getContext()) {
            panel.setTranslationY(0);
            panel.setVisibility(selectedDays.isEmpty() ? GONE : VISIBLE);
            com.telvovel.trioangle.host.tabs.HostCalenderFragment.saveButton.setVisibility(VISIBLE);
        }
        return true;
    }

    public static Calendar dayOf(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    public class MonthAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return months.size();
        }

        @Override
        public Calendar getItem(int position) {
            return months.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            return buildMonth(months.get(position));
        }
    }

    public View buildMonth(Calendar month) {
        Context context = getContext();
        LinearLayout monthLayout = new LinearLayout(context);
        monthLayout.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        title.setPadding(0, 24, 0, 12);
        title.setText(new SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(month.getTime()));
        monthLayout.addView(title);

        LinearLayout header = newRow(context);
        String[] weekdays = new DateFormatSymbols(Locale.getDefault()).getShortWeekdays();
        int firstDay = month.getFirstDayOfWeek();
        for (int i = 0; i < 7; i++) {
            TextView label = newCell(context);
            label.setText(weekdays[(firstDay - 1 + i) % 7 + 1]);
            header.addView(label);
        }
        monthLayout.addView(header);

        Calendar cursor = (Calendar) month.clone();
        int offset = (cursor.get(Calendar.DAY_OF_WEEK) - firstDay + 7) % 7;
        cursor.add(Calendar.DAY_OF_MONTH, -offset);
        int thisMonth = month.get(Calendar.MONTH);
        for (int week = 0; week < 6; week++) {
            LinearLayout row = newRow(context);
            for (int d = 0; d < 7; d++) {
                row.addView(buildDay(context, (Calendar) cursor.clone(), cursor.get(Calendar.MONTH) == thisMonth));
                cursor.add(Calendar.DAY_OF_MONTH, 1);
            }
            monthLayout.addView(row);
            if (cursor.get(Calendar.MONTH) != thisMonth) break;
        }
        return monthLayout;
    }

    public View buildDay(Context context, Calendar day, boolean inMonth) {
        final CalendarCellView cell = new CalendarCellView(context, null);
        cell.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        dayViewAdapter.makeCellView(cell);
        TextView number = cell.getDayOfMonthTextView();
        number.setGravity(Gravity.CENTER);
        number.setPadding(0, 16, 0, 16);
        if (!inMonth) {
            return cell;
        }
        final long millis = day.getTimeInMillis();
        number.setText(String.valueOf(day.get(Calendar.DAY_OF_MONTH)));
        boolean selectable = isSelectable(millis);
        cell.setSelectable(selectable);
        cell.setEnabled(selectable);
        number.setTextColor(selectable ? Color.BLACK : COLOR_RESERVED);
        if (reservedDays.contains(millis)) {
            number.setPaintFlags(number.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else if (blockedDays.contains(millis)) {
            cell.setBackgroundColor(COLOR_BLOCKED);
        }
        if (selectedDays.contains(millis)) {
            cell.setBackgroundColor(COLOR_SELECTED);
            number.setTextColor(Color.WHITE);
        }
        cell.setSelected(selectedDays.contains(millis));
        if (selectable) {
            cell.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectDate(new Date(millis));
                }
            });
        }
        for (CalendarCellDecorator decorator : decorators) {
            decorator.decorate(cell, day.getTime());
        }
        return cell;
    }

    public static LinearLayout newRow(Context context) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        return row;
    }

    public static TextView newCell(Context context) {
        TextView cell = new TextView(context);
        cell.setGravity(Gravity.CENTER);
        cell.setPadding(0, 16, 0, 16);
        cell.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        return cell;
    }
}
