package model;

/**
 * One catalogue entry: a part's title as the spinners show it and its power draw in watts.
 */
public class Component {
    public final int wattage;
    public final String title;

    public Component(int wattage, String title) {
        this.wattage = wattage;
        this.title = title;
    }
}
