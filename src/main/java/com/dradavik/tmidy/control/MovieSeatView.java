/*
 * Draws a cinema seat map on a canvas and lets the user pick seats by tapping and zoom by
 * pinching. The caller loads seat records with setSeatData, then calls setRowsCols to find the
 * bounding box of grid cells that hold seats. onDraw scales every size by the current zoom, paints
 * each cell of that box, and rebuilds the locked, empty and row-label lists that getClickPoint and
 * onTouchEvent then read. Cells are addressed by a grid index (row within the box times
 * drawColsCount plus column), while a data index counts only real seats. Selection changes go out
 * through SelectChangeListener.
 */
package com.dradavik.tmidy.control;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Message;
import android.util.AttributeSet;
import android.util.FloatMath;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.google.framework.activity.ActivityBase;
import com.google.framework.constants.CommandCode;
import com.google.framework.constants.GlobeObject;
import com.google.framework.util.MySystemTools;
import com.dradavik.tmidy.model.BuySeatStateListReturn;
import com.dradavik.tmidy.res.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * @功能描述: 座位组件.
 */
public class MovieSeatView extends View {
    private Context context = null;

    /**
     * 座位默认大小：宽、高
     */
    private static final int[] SEAT_MAX_SIZE = {18, 18};
    /**
     * 座位盒子默认大小：宽、高
     */
    private static final int[] BOX_MAX_SIZE = {26, 26};

    /**
     * 未缩放时的座位及盒子大小
     */
    private int[] seatSizeDefault = {SEAT_MAX_SIZE[0], SEAT_MAX_SIZE[1]};
    /**
     * Unzoomed sizes, which onDraw multiplies by zoom to get seatSize and boxSize; the unzoomed
     * box exceeds the seat by 8 in each direction.
     */
    private int[] boxSizeDefault = {BOX_MAX_SIZE[0], BOX_MAX_SIZE[1]};
    /**
     * 最大可显示座位数：行
     */
    private int drawRowsCount = 0;
    /**
     * 最大可显示座位数：列
     */
    private int drawColsCount = 0;
    /**
     * Zero-based grid bounds of the cells that hold seats, inclusive at both ends; set by
     * setRowsCols and used by onDraw and getClickPoint to walk the same cells in the same order.
     */
    private int startRow = 0;
    private int startCol = 0;
    private int endRow = 0;
    private int endCol = 0;
    /**
     * 座位大小：X*Y=座位宽*座位高
     */
    private int[] seatSize = {SEAT_MAX_SIZE[0], SEAT_MAX_SIZE[1]};
    /**
     * 座位盒子：X*Y=盒子宽*盒子高
     */
    private int[] boxSize = {BOX_MAX_SIZE[0], BOX_MAX_SIZE[1]};
    /**
     * 放大缩小比例：放大，缩小的值
     */
    private float zoom_min = 1f;
    /**
     * Both limits are replaced in init with values derived from the screen width.
     */
    private float zoom_max = 2f;
    /**
     * 刷新放大缩小比例
     */
    private float zoomOld = zoom_max;
    /**
     * 放大缩小比例
     */
    private float zoom = zoom_min;
    /**
     * 座位图坐标偏移量：X*Y=X*Y
     */
    private int[] dXdY = new int[2];
    /**
     * Paint for the centre line and its label.
     */
    private Paint paint = null;
    private Bitmap seatOkBitmap = null;
    private Bitmap seatLockedBitmap = null;
    private Bitmap seatNullBitmap = null;
    private Bitmap seatSelectBitmap = null;
    /**
     * Copies of the four state bitmaps scaled to seatSize, rebuilt on every onDraw.
     */
    private Bitmap seatOkScaledBitmap = null;
    private Bitmap seatLockedScaledBitmap = null;
    private Bitmap seatNullScaledBitmap = null;
    private Bitmap seatSelectScaledBitmap = null;
    private ZoomChangeListener OnZoomChangeListener = null;
    private SelectChangeListener OnSelectChangeListener = null;
    /**
     * Seat records expected in row-major order of graphrow and graphcol, both 1-based; setRowsCols
     * and onDraw step through them with a single cursor, so records out of that order may be drawn
     * as empty cells.
     */
    private ArrayList<BuySeatStateListReturn> seatDataList = null;
    /**
     * Grid indices of chosen seats, drawn with the selected bitmap; the view reads this list but
     * changes to it come from outside through getSelectSeatList.
     */
    private List<Integer> selectSeatList = null;
    /**
     * Data indices of chosen seats, that is positions in seatDataList, checked for adjacency by
     * selectSeat.
     */
    private List<Integer> selectDataList = null;
    /**
     * Grid indices of unavailable and of empty cells, rebuilt on each onDraw; a tap selects only
     * when it hits neither.
     */
    private List<Integer> lockedSeatList = null;
    private List<Integer> nullSeatList = null;
    /**
     * One label per drawn row: the seatrow of the last seat in that row, or an empty string when
     * the row has no seat.
     */
    private List<String> seatLineNumberList = null;
    /**
     * 最大选中座位
     */
    private static final int TICKET_MAX = 4;

    // Touch Events
    private static final int NONE = 0;
    private static final int DRAG = 1;
    private static final int ZOOM = 2;
    /**
     * Gesture state: DRAG after one finger, ZOOM after a second finger lands, NONE after lift;
     * only ZOOM affects ACTION_MOVE.
     */
    private int mode = NONE;
    /**
     * Finger spread at the previous zoom step, in pixels.
     */
    private float oldDist;
    private float newDist;
    /**
     * Results of getClickPoint at finger down and finger up; a tap needs both grid indices equal.
     */
    private int[] newClick;
    private int[] oldClick;

    public MovieSeatView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public MovieSeatView(Context context, AttributeSet attr) {
        super(context, attr);
        this.context = context;
        init();
    }

    public MovieSeatView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        init();
    }

    /**
     * Scans a rowsCount by colsCount grid row by row, advancing a cursor through seatDataList each
     * time a cell matches the current record's 1-based graphrow and graphcol, and keeps the
     * smallest and largest matching row and column. Needs setSeatData first. Example: seats only
     * at graph (2,3) and (2,4) give startRow = endRow = 1, startCol = 2, endCol = 3, so 1 row by 2
     * columns are drawn.
     */
    public void setRowsCols(int rowsCount, int colsCount) {
        startRow = rowsCount;
        startCol = colsCount;
        endRow = 0;
        endCol = 0;
        int k = 0;
        for (int i = 0; i < rowsCount; i++) {
            for (int j = 0; j < colsCount; j++) {
                BuySeatStateListReturn seatData = seatDataList.get(k);
                if (i == seatData.getGraphrow() - 1 && j == seatData.getGraphcol() - 1) {
                    if (startRow > i) {
                        startRow = i;
                    }
                    if (startCol > j) {
                        startCol = j;
                    }
                    if (endRow < i) {
                        endRow = i;
                    }
                    if (endCol < j) {
                        endCol = j;
                    }
                    // Holds the cursor on the last record so the lookup never runs past the list;
                    // no later cell can match it again.
                    if (k + 1 < seatDataList.size()) {
                        k += 1;
                    }
                }
            }
        }
        // Bounds are inclusive, hence the +1.
        drawRowsCount = endRow - startRow + 1;
        drawColsCount = endCol - startCol + 1;
    }

    public void setSeatData(ArrayList<BuySeatStateListReturn> seatData) {
        seatDataList = seatData;
    }

    private void init() {
        seatSizeDefault[0] = SEAT_MAX_SIZE[0];
        seatSizeDefault[1] = SEAT_MAX_SIZE[1];
        boxSizeDefault[0] = BOX_MAX_SIZE[0];
        boxSizeDefault[1] = BOX_MAX_SIZE[1];
        // zoom_min makes 18 unzoomed boxes fill the screen width and zoom_max doubles it; for a
        // 720 px screen, 720 / (26 * 18) gives about 1.54 and 3.08.
        zoom_min = 1f * GlobeObject.getInstance().getScreenWidth() * 1 / (boxSizeDefault[0] * 18f);
        zoom_max = 2f * (GlobeObject.getInstance().getScreenWidth() * 1f) / (boxSizeDefault[0] * 18f);
        // zoomOld starts unequal to zoom so the first onDraw applies layout params and notifies
        // the zoom listener.
        zoomOld = zoom_max;
        zoom = zoom_min;
        selectSeatList = new ArrayList<>();
        selectDataList = new ArrayList<>();
        lockedSeatList = new ArrayList<>();
        nullSeatList = new ArrayList<>();
        seatLineNumberList = new ArrayList<>();
        paint = new Paint();
        paint.setColor(context.getResources().getColor(R.color.color_pink));
        paint.setTextAlign(Paint.Align.CENTER);
        // Originals are decoded once here; scaled copies are made per draw.
        seatOkBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_seat_state0);
        seatLockedBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_seat_state1);
        seatNullBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_seat_state2);
        seatSelectBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_seat_state4);
    }

    /**
     * Called from onDraw after seatSize is recomputed; each call creates four new scaled bitmaps
     * from the originals.
     */
    private void setScaledBitmap() {
        seatOkScaledBitmap = Bitmap.createScaledBitmap(seatOkBitmap, seatSize[0], seatSize[1], true);
        seatLockedScaledBitmap = Bitmap.createScaledBitmap(seatLockedBitmap, seatSize[0], seatSize[1], true);
        seatNullScaledBitmap = Bitmap.createScaledBitmap(seatNullBitmap, seatSize[0], seatSize[1], true);
        seatSelectScaledBitmap = Bitmap.createScaledBitmap(seatSelectBitmap, seatSize[0], seatSize[1], true);
    }

    /**
     * Size of the whole drawn grid at the current box size, applied when zoom changes.
     */
    private LinearLayout.LayoutParams getNewLayoutParams() {
        return new LinearLayout.LayoutParams(
                drawColsCount * boxSize[0],
                drawRowsCount * boxSize[1]
        );
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Sizes the view to exactly the grid, whatever the parent's specs; boxSize here is what
        // the last onDraw computed.
        setMeasuredDimension(drawColsCount * boxSize[0], drawRowsCount * boxSize[1]);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Sizes are recomputed on every draw, so later touch handling uses the sizes last drawn.
        boxSize[0] = (int) (boxSizeDefault[0] * zoom);
        boxSize[1] = (int) (boxSizeDefault[1] * zoom);
        seatSize[0] = (int) (seatSizeDefault[0] * zoom);
        seatSize[1] = (int) (seatSizeDefault[1] * zoom);
        // Offset that centres the seat in its box, (26 - 18) * 0.5 * zoom: at zoom 2 boxes are 52,
        // seats 36, and each seat is shifted 8 px right and down.
        dXdY[0] = (int) ((boxSizeDefault[0] - seatSizeDefault[0]) * 0.5 * zoom);
        dXdY[1] = (int) ((boxSizeDefault[1] - seatSizeDefault[1]) * 0.5 * zoom);
        setScaledBitmap();
        // Walks the same cells in the same order as setRowsCols with a fresh cursor so records
        // line up with cells again; the locked and empty lists built here are what later taps
        // check.
        int k = 0;
        lockedSeatList.clear();
        nullSeatList.clear();
        seatLineNumberList.clear();
        for (int i = startRow; i <= endRow; i++) {
            String seatLineNumber = "-1";
            for (int j = startCol; j <= endCol; j++) {
                int ii = i - startRow;
                int jj = j - startCol;
                // 当前座位
                int index = drawColsCount * ii + jj;
                // 有返回的座位数据
                BuySeatStateListReturn seatData = seatDataList.get(k);
                if (i == seatData.getGraphrow() - 1 && j == seatData.getGraphcol() - 1) {
                    // 可用座位
                    if (seatData.getSeatstate() == 0) {
                        canvas.drawBitmap(seatOkScaledBitmap, boxSize[0] * jj + dXdY[0], boxSize[1] * ii + dXdY[1], null);
                    } else {
                        // 不可用座位
                        canvas.drawBitmap(seatLockedScaledBitmap, boxSize[0] * jj + dXdY[0], boxSize[1] * ii + dXdY[1], null);
                        // Any nonzero seatstate counts as locked.
                        lockedSeatList.add(index);
                    }
                    seatLineNumber = String.valueOf(seatData.getSeatrow());
                    if (k + 1 < seatDataList.size()) {
                        k += 1;
                    }
                } else {
                    // 无座位
                    canvas.drawBitmap(seatNullScaledBitmap, boxSize[0] * jj + dXdY[0], boxSize[1] * ii + dXdY[1], null);
                    nullSeatList.add(index);

                    // The empty label stays only until a seat in this row sets its row number.
                    if (seatLineNumber.equals("-1")) {
                        // 本行尚无座位时排号置空
                        seatLineNumber = "";
                    }
                }
            }
            seatLineNumberList.add(seatLineNumber);
        }
        // 已选座位
        for (int i = 0; i < selectSeatList.size(); i++) {
            // Grid index back to position: column is index % drawColsCount and row is index /
            // drawColsCount, so with 10 columns index 23 draws at column 3, row 2.
            canvas.drawBitmap(seatSelectScaledBitmap, selectSeatList.get(i) % drawColsCount * boxSize[0] + dXdY[0], selectSeatList.get(i) / drawColsCount * boxSize[1] + dXdY[1], null);
        }
        paint.setStrokeWidth(2);
        // Vertical line through the horizontal centre, with the screen-centre label at the middle
        // of the grid.
        canvas.drawLine(drawColsCount * boxSize[0] / 2, 0, drawColsCount * boxSize[0] / 2, drawRowsCount * boxSize[1], paint);
        paint.setStrokeWidth(0);
        paint.setTextSize(12);
        canvas.drawText(context.getResources().getString(R.string.str_screen_center), drawColsCount * boxSize[0] / 2, drawRowsCount * boxSize[1] / 2, paint);

        // Runs once per zoom change: resizes the layout to the new grid, hands the new box size
        // and row labels to the zoom listener, and scrolls to the centre of the most recently
        // added selection; both listeners must be set before a zoom change is drawn.
        if (zoomOld != zoom) {
            setLayoutParams(getNewLayoutParams());
            OnZoomChangeListener.ZoomChange(boxSize, seatLineNumberList);
            if (selectSeatList.size() > 0) {
                int scrollRowsIndex = selectSeatList.get(selectSeatList.size() - 1);
                OnSelectChangeListener.scrollSeat(scrollRowsIndex % drawColsCount * boxSize[0] + boxSize[0] / 2, scrollRowsIndex / drawColsCount * boxSize[1] + boxSize[1] / 2);
            }
            zoomOld = zoom;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Masking gives action codes that do not depend on which pointer acted.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                mode = DRAG;
                // Remembers the cell under the finger so ACTION_UP can tell a tap from a move onto
                // another cell.
                oldClick = getClickPoint(event);
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                mode = ZOOM;
                // Spread when the second finger lands, the base for the first zoom step.
                oldDist = spacing(event);
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // Leaving ZOOM stops further moves from changing zoom.
                mode = DRAG;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == ZOOM) {
                    newDist = spacing(event);
                    // Each pixel of change in finger spread since the last move moves zoom by 0.05,
                    // so a spread from 100 to 140 px adds 2.0. The result is clamped to zoom_min
                    // and zoom_max.
                    float zoomTemp = zoom + (newDist - oldDist) * 0.05f;
                    if (newDist - oldDist > 0) {
                        if (zoomTemp > zoom_max) {
                            zoomTemp = zoom_max;
                        }
                        zoom = zoomTemp;
                    } else {
                        if (zoomTemp < zoom_min) {
                            zoomTemp = zoom_min;
                        }
                        zoom = zoomTemp;
                    }
                    // Each step is measured from the last move, not from the start of the pinch.
                    oldDist = newDist;
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
                mode = NONE;
                newClick = getClickPoint(event);
                // A tap counts only when down and up fall in the same cell and that cell lies
                // inside the grid.
                if (newClick[0] == oldClick[0] && newClick[0] >= 0) {
                    // A chosen seat is deselected and zooms out, an available seat is tried for
                    // selection and zooms in, and a locked or empty cell only zooms out;
                    // invalidate then redraws, and the zoom-change branch of onDraw resizes and
                    // scrolls.
                    if (selectSeatList.contains(newClick[0])) {
                        disSelectSeat(newClick);
                        zoom = zoom_min;
                    } else if (!lockedSeatList.contains(newClick[0]) && !nullSeatList.contains(newClick[0])) {
                        selectSeat(newClick);
                        zoom = zoom_max;
                    } else if (lockedSeatList.contains(newClick[0]) || nullSeatList.contains(newClick[0])) {
                        zoom = zoom_min;
                    }
                    invalidate();
                }
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Distance between the first two pointers; only reached while a second pointer is down.
     */
    private float spacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return FloatMath.sqrt(x * x + y * y);
    }

    /**
     * Finds the box holding the touch point using the boxSize from the last draw and returns {grid
     * index, data index}, or {-1, -1} when the point is outside the grid or exactly on a box edge.
     * k counts empty cells up to and including the hit one, so for a real seat the data index is
     * its position in seatDataList: with only grid index 0 empty, the seat at grid 3 gets data
     * index 2.
     */
    private int[] getClickPoint(MotionEvent event) {
        float currentXPosition = event.getX();
        float currentYPosition = event.getY();
        int[] seatIndex = {-1, -1};
        int k = 0;
        for (int i = startRow; i <= endRow; i++) {
            for (int j = startCol; j <= endCol; j++) {
                int ii = i - startRow;
                int jj = j - startCol;
                // 当前座位
                int index = drawColsCount * ii + jj;
                if (nullSeatList.contains(index)) {
                    k += 1;
                }

                if (boxSize[0] * jj < currentXPosition && currentXPosition < boxSize[0] * jj + boxSize[0] && boxSize[1] * ii < currentYPosition && currentYPosition < boxSize[1] * ii + boxSize[1]) {
                    seatIndex[0] = index;
                    seatIndex[1] = index - k;
                    return seatIndex;
                }
            }
        }
        return seatIndex;
    }

    /**
     * Returns the field itself, so callers change the same list the view draws from.
     */
    public List<Integer> getSelectSeatList() {
        return selectSeatList;
    }

    public List<Integer> getSelectDataList() {
        return selectDataList;
    }

    public void setZoomChangeListener(ZoomChangeListener zoomChangeListener) {
        OnZoomChangeListener = zoomChangeListener;
    }

    public void setSelectChangeListener(SelectChangeListener selectChangeListener) {
        OnSelectChangeListener = selectChangeListener;
    }

    /**
     * Called from onDraw after each zoom change with the current box size and per-row labels.
     */
    public interface ZoomChangeListener {
        void ZoomChange(int[] aBoxSize, List<String> aSeatLineNumberList);
    }

    /**
     * selectSeat and disSelectSeat receive the {grid index, data index} pair from getClickPoint;
     * scrollSeat receives the pixel x and y of a box centre.
     */
    public interface SelectChangeListener {
        void selectSeat(int[] index);

        void disSelectSeat(int[] index);

        void scrollSeat(int scrollRowsIndex, int scrollColsIndex);
    }

    /**
     * Allows at most TICKET_MAX (4) selections. Adds the new data index to those already chosen,
     * sorts them, and requires every neighbouring pair to differ by exactly 1 and share a
     * graphrow: chosen 5 and 6 plus 8 fails on the gap, and 5, 6, 7 fails if record 7 is in
     * another graphrow. On failure or at the limit a warning message goes to the activity handler
     * and the listener is not called.
     */
    private void selectSeat(int[] index) {
        if (selectSeatList.size() < TICKET_MAX) {
            // 已选座位连续性
            List<Integer> selectDataIndex = new ArrayList<>();
            for (int i = 0, length = selectDataList.size(); i < length; i++) {
                selectDataIndex.add(selectDataList.get(i));
            }
            selectDataIndex.add(index[1]);
            Collections.sort(selectDataIndex);
            boolean isIncontinuity = false;
            for (int i = 1, length = selectDataIndex.size(); i < length; i++) {
                if (Math.abs(selectDataIndex.get(i) - selectDataIndex.get(i - 1)) != 1) {
                    isIncontinuity = true;
                    break;
                } else {
                    if (seatDataList.get(selectDataIndex.get(i)).getGraphrow() != seatDataList.get(selectDataIndex.get(i - 1)).getGraphrow()) {
                        isIncontinuity = true;
                        break;
                    }
                }
            }
            if (isIncontinuity) {
                // A COMMAND_SYSTEM_ERROR message goes to ActivityBase.myHandler and carries the warning
                // text.
                MySystemTools.handlerSwitch(Message.obtain(ActivityBase.myHandler, CommandCode.COMMAND_SYSTEM_ERROR, MySystemTools.getString(R.string.info_choose_seat_incontinuity)));
            } else {
                OnSelectChangeListener.selectSeat(index);
                // Scrolls to the centre of the last entry in selectSeatList as it stands after the
                // listener returns.
                if (selectSeatList.size() > 0) {
                    int scrollRowsIndex = selectSeatList.get(selectSeatList.size() - 1);
                    OnSelectChangeListener.scrollSeat(scrollRowsIndex % drawColsCount * boxSize[0] + boxSize[0] / 2, scrollRowsIndex / drawColsCount * boxSize[1] + boxSize[1] / 2);
                }
            }
        } else {
            // The warning text is built from two strings placed around the limit number.
            MySystemTools.handlerSwitch(Message.obtain(ActivityBase.myHandler, CommandCode.COMMAND_SYSTEM_ERROR, MySystemTools.getString(R.string.info_ticket_max0) + TICKET_MAX + MySystemTools.getString(R.string.info_ticket_max1)));
        }
    }

    private void disSelectSeat(int[] index) {
        OnSelectChangeListener.disSelectSeat(index);
    }
}
