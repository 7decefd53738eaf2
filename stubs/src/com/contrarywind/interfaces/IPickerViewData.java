package com.contrarywind.interfaces;

/**
 * Stand-in for Android-PickerView's item interface (not served by Maven Central): an option
 * object tells the picker the text it shows.
 */
public interface IPickerViewData {
    String getPickerViewText();
}
