package com.cydevex.compass;

/**
 * Ids of the data binding variables. The binding classes pass these numbers to setVariable and
 * notifyPropertyChanged; 0 stands for a change of every property.
 */
public class BR {
    public static final int _all = 0;
    public static final int addListing = 4;
    public static final int listingResult = 5;
    public static final int taskResult = 6;
    public static final int shareViewModel = 7;
    public static final int dealViewModel = 8;
    public static final int createResult = 9;
    public static final int notesViewModel = 17;
    public static final int model = 18;
    public static final int tasksViewModel = 23;
    public static final int attachResult = 25;
    public static final int editResult = 26;
    public static final int contactsViewModel = 27;
    public static final int scrollListener = 28;
    public static final int deleteResult = 29;
    public static final int viewModel = 30;
}
