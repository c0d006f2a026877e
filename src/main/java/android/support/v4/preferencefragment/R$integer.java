package android.support.v4.preferencefragment;

public final class R$integer {
  /**
   * Holds a resource ID, not the scrollbar style itself; resolve it before use.
   */
  public static final int preference_fragment_scrollbarStyle = 2131492874;
}
