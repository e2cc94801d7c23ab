/*
 * Splits the expression names into pages of a grid sized from the screen and puts a delete marker
 * into the last cell of each page. Each page is shown as a GridView in a ViewPager, with one
 * indicator dot per page. All pages read one shared expressions list, so a tapped cell is found
 * from its page and its position. Taps edit the EditText given through setInputText: an expression
 * inserts its text at the cursor, and the marker deletes backwards over a whole bracketed tag.
 */
package com.ll.llgame.view.widget.inputview;

import android.content.Context;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.veltevio.basic_lib.widget.CommonImageView;
import com.ll.llgame.R;
import app.common.ScreenUtils;
import com.xxlib.utils.ExpressionUtils;

import java.util.ArrayList;
import java.util.List;

public class ExpressionView extends LinearLayout {

    private Context context;
    private ViewPager viewPager;
    private LinearLayout indicatorLayout;
    /**
     * Shared by every page's adapter and click handler and indexed as page * numPerPage +
     * position, so the delete markers must stay where loadExpressions put them.
     */
    private List<String> expressions;

    private EditText editText;

    public ExpressionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpressionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView() {
        LayoutInflater.from(context).inflate(R.layout.gp_game_widget_input_expression_view, this);

        viewPager = findViewById(R.id.expression_viewpager);
        indicatorLayout = findViewById(R.id.expression_indicator);
        // In the layout editor preview, no expressions, pages or dots are loaded.
        if (isInEditMode()) {
            return;
        }

        loadExpressions();
    }


    private void loadExpressions() {
        //获取所有表情标记的数组
        expressions = ExpressionUtils.getExpressionList(context);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int screenWidth = ScreenUtils.getScreenWidth();
        int emotionSize = expressions.size();

        int columnCount = screenWidth / 22;
        int rowCount = 3;
        // density * 180 / 22 passes 3 once density is above about 0.37, so density 1.0 (8.2) or
        // 2.0 (16.4) gives 3 rows; only lower densities give 7.
        if ((dm.density * 180.0f / 22) > 3.0f) {
            rowCount = 3;
        } else {
            rowCount = 7;
        }
        if (columnCount > 6) {
            columnCount = 6;
        }
        int numPerPage = columnCount * rowCount;
        // every page also holds a delete button
        int pageMount = emotionSize;
        // First comes the cell count: the expressions plus one marker per page of numPerPage,
        // rounded up. That count over numPerPage, rounded up, is the page count. With 40
        // expressions and 18 cells: 40 + 3 = 43 cells, so 3 pages; with no expressions, 0 pages.
        if (emotionSize % numPerPage == 0) {
            pageMount += (emotionSize / numPerPage);
        } else {
            pageMount += (emotionSize / numPerPage + 1);
        }
        if (pageMount % numPerPage == 0) {
            pageMount = pageMount / numPerPage;
        } else {
            pageMount = pageMount / numPerPage + 1;
        }
        // Markers go in at index (i + 1) * numPerPage - 1 in ascending order, so each insert
        // shifts only later entries. With 40 expressions, 18 cells and 3 pages they land at 17 and
        // 35, and the last is appended at 42, closing a 7-cell final page.
        for (int i = 0; i < pageMount; i++) {
            if (i + 1 < pageMount) {
                expressions.add(((i + 1) * numPerPage - 1), "emoji_delete_selector");
            } else {
                expressions.add("emoji_delete_selector");
            }
        }

        ArrayList<View> viewPages = new ArrayList<View>();
        for (int i = 0; i < pageMount; i++) {
            viewPages.add(createExpressionPage(i, columnCount, numPerPage));
        }

        //添加索引
        for (int i = 0; i < pageMount; i++) {
            // One dot per page, so dot and page indices match. The first dot starts selected like
            // the pager's first page, and the last has no right margin.
            CommonImageView cv = new CommonImageView(context);
            cv.setOval(true);
            if (i == 0) {
                cv.setBackgroundResource(R.drawable.gp_game_expression_view_indicator_select);
            } else {
                cv.setBackgroundResource(R.drawable.gp_game_expression_view_indicator_normal);
            }
            int diamenter = getResources().getDimensionPixelOffset(R.dimen.detail_large_view_indicator_diameter);
            int space     = getResources().getDimensionPixelOffset(R.dimen.detail_large_view_indicator_space);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(diamenter, diamenter);
            lp.rightMargin = space;
            if (i == (pageMount - 1)) {
                lp.rightMargin = 0;
            }

            indicatorLayout.addView(cv, lp);
        }

        //填充ViewPager的数据适配器
        viewPager.setAdapter(new ExpressionPagerAdapter(viewPages));

        //添加滑动监听
        viewPager.setOnPageChangeListener(pageChangeListener);
    }

    /**
     * A field initializer runs after the super constructor and before initView, so this is already
     * set when loadExpressions registers it.
     */
    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

        // Starts at 0 to match the dot selected in loadExpressions.
        int lastSelected = 0;

        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int paramInt) {

            // 选择当前page
            indicatorLayout.getChildAt(paramInt).setBackgroundResource(R.drawable.gp_game_expression_view_indicator_select);
            // 取消之前的page
            indicatorLayout.getChildAt(lastSelected).setBackgroundResource(R.drawable.gp_game_expression_view_indicator_normal);

            lastSelected = paramInt;

        }

    };

    private View createExpressionPage(final int page, int columnCount, final int numPerPage) {

        View expView = LayoutInflater.from(context).inflate(R.layout.gp_game_widget_input_expression_grid, null);
        GridView gridView = expView.findViewById(R.id.expression_gridview);
        gridView.setNumColumns(columnCount);
        gridView.setAdapter(new ExpressionGridAdapter(context, page,  numPerPage, expressions));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                if (editText == null) {
                    return;
                }

                // With 18 cells, page 1 position 17 gives 35, that page's delete marker.
                int selectPos = position + page * numPerPage;
                if (!expressions.get(selectPos).equals("emoji_delete_selector")) {
                    editText.getEditableText().insert(editText.getSelectionStart(),
                            ExpressionUtils.getExpressionText(context, expressions.get(selectPos)));
                }
                else {
                    // Deletes backwards from the cursor. If the char before it is ']', the cursor
                    // scans back to the nearest '['. If more than 1 char sits between '[' and the
                    // cursor, the '[' goes too. For "[abc]" this deletes all 5 chars; for "[ab]"
                    // all 4 chars are deleted. Otherwise one char is removed, and a cursor at 0
                    // deletes nothing.
                    try {
                        int selection = editText.getSelectionStart();
                        if (selection != 0) {
                            int targetIndex = selection - 1;
                            // a trailing ']' ends an expression tag, delete back to its '['
                            if (editText.getText().charAt(targetIndex) == ']') {
                                // On finding '[' at i - 1, targetIndex becomes i, just past it.
                                // With no '[' before the cursor, targetIndex stays selection - 1
                                // and only the ']' is deleted.
                                for (int i = selection; i > 0; i--) {
                                    if (editText.getText().charAt(i-1) == '[') {
                                        targetIndex = i;
                                        break;
                                    }
                                }
                            }

                            // For "[]" with the cursor at 2, targetIndex is 1 and the gap is 1, so
                            // only ']' is removed and the '[' stays.
                            if ((selection - targetIndex) > 1) {
                                editText.getEditableText().delete(targetIndex-1, selection);
                            }
                            else {
                                editText.getEditableText().delete(targetIndex, selection);
                            }
                        }
                    }
                    catch (Exception e) {
                        // An exception from the index arithmetic, such as charAt failing when the
                        // selection start is -1, is printed and the tap is dropped.
                        e.printStackTrace();
                    }
                }

            }
        });


        return expView;
    }

    /**
     * The click handlers read this field on each tap, so a later call sends them to the new field.
     */
    public void setInputText(EditText editText) {
        this.editText = editText;
    }

    /**
     * Serves the prebuilt pages. Each view is its own key, so isViewFromObject compares identity,
     * and destroyItem only detaches a view, which stays in the list to be added again.
     */
    class ExpressionPagerAdapter extends PagerAdapter {

        private ArrayList<View> views;

        public ExpressionPagerAdapter(ArrayList<View> views) {
            this.views = views;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(views.get(position));
            return views.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(views.get(position));
        }

        @Override
        public int getCount() {
            return views != null ? views.size() : 0;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

    }

}
