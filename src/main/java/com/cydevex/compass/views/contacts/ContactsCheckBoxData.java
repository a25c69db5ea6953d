package com.cydevex.compass.views.contacts;

/** One row of a checkable list on the contacts screens (tags, audiences): its label, state and id. */
public class ContactsCheckBoxData {
    private final String name;
    private boolean checked;
    private final String id;

    public ContactsCheckBoxData(String name, boolean checked, String id) {
        this.name = name;
        this.checked = checked;
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getId() {
        return id;
    }
}
