package cui;

/** The mark under the selected title of a tab strip. */
public interface TabIndicator {
    /** The left and right edges of each title, in the strip's coordinates. */
    void onTitleBounds(int[] lefts, int[] rights);

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);
}
