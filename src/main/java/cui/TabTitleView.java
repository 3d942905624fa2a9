package cui;

/** A title in a tab strip: told how selected its page is. */
public interface TabTitleView {
    /** While the pager scrolls: 1 when this title's page fills the pager, 0 when none of it shows. */
    void onScrolled(float selectedFraction);

    void onSelected(boolean selected);
}
