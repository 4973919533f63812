/*
 * Looks up a fixed grid layout for item counts from 0 to 20.
 */
package com.lv.imanara.core.base.util;

public class GridUtil {

  private GridUtil() {
  }

  public static GridPattern getGridPattern(int count) {
    //0-20までのグリッド配列
    int[][] grid_config = {
        {0, 0},
        {1, 1},
        {2, 1},
        {3, 1},
        {2, 2},
        {5, 1},
        {3, 2},
        {4, 2},
        {4, 2},
        {3, 3},
        {5, 2},
        {4, 3},
        {4, 3},
        {5, 3},
        {5, 3},
        {5, 3},
        {4, 4},
        {6, 3},
        {6, 3},
        {5, 4},
        {5, 4},
    };
    // The row index is count, and GridPattern gets count, then the row's second value, then its
    // first, so 7 gives (7, 2, 4). A count of 21 or more returns null, and a negative count throws
    // ArrayIndexOutOfBoundsException.
    return 21 > count ? new GridPattern(count, grid_config[count][1], grid_config[count][0]) : null;
  }

  @Deprecated
  public static GridPattern calculateColAndRow(int count) {
    return getGridPattern(count);
  }

}
