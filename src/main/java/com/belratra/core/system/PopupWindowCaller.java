/*
 * Shows modal popups over the linear layout: a formula panel, and Androidplot line charts of
 * series whose x values are millisecond timestamps. Each show call inflates a fresh layout and
 * replaces the shared popupWindow, plot, series and minXY/maxXY fields, so the reset button and
 * the touch gestures act on the most recent chart. The class is itself the listener for the close
 * buttons and the plot's touches. One-finger drags go through scroll and two-finger pinches go
 * through zoom. Both move minXY.x and maxXY.x, then clampToDomainBounds keeps the window inside
 * seriesC's x range before the plot's domain is fixed and redrawn. A chart has to be shown, which
 * sets plot and minXY/maxXY, before any touch or reset can do anything.
 */
package com.belratra.core.system;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.androidplot.xy.BoundaryMode;
import com.androidplot.xy.FillDirection;
import com.androidplot.xy.LineAndPointFormatter;
import com.androidplot.xy.PointLabelFormatter;
import com.androidplot.xy.SimpleXYSeries;
import com.androidplot.xy.XYPlot;
import com.androidplot.xy.XYSeries;
import com.androidplot.xy.XYStepMode;
import com.belratra.spms.R;

import java.text.DecimalFormat;
import java.text.FieldPosition;
import java.text.Format;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class PopupWindowCaller implements OnClickListener, OnTouchListener {
	/**
	 * Used to inflate layouts and read dimensions; together with linear, the view every popup is
	 * shown over, it must be set through a constructor before any show method runs.
	 */
	private Context context;
	/**
	 * Replaced by each show call, so onClick dismisses only the popup shown last.
	 */
	private PopupWindow popupWindow;
	private LinearLayout linear;
	private View popupView;
	/**
	 * Put in front of the title, with a space between, in the first two chart popups; the formula
	 * and weight-check popups do not use it.
	 */
	private String mchnm = "";
	
	/**
	 * Assigned by each chart call and then read by the reset button, scroll and onTouch; it stays
	 * null until a chart has been shown.
	 */
	private XYPlot plot;
	// Doubles, since a float near millisecond timestamps (x) is only about two minutes exact
	private PointD minXY;
	/**
	 * Together with minXY this holds the visible window: x is the domain currently shown, and y is
	 * the minimum or maximum the plot computed when the chart was built. Gestures and reset change
	 * only x.
	 */
	private PointD maxXY;
	
	// Definition of the touch states
	static final int NONE = 0;
    static final int ONE_FINGER_DRAG = 1;
    static final int TWO_FINGERS_DRAG = 2;
    /**
     * Gesture state, one of the three constants above. onTouch sets it on down and up events and
     * reads it on each move.
     */
    int mode = NONE;
    /**
     * Last position of the dragging finger. It is replaced on every move, so each scroll gets only
     * the change since the previous event.
     */
    PointF firstFinger;
    /**
     * Finger spacing at the last pinch event; the ratio of the old spacing to the new one becomes
     * the zoom factor.
     */
    float distBetweenFingers;
    boolean stopThread = false;
	
    /**
     * Only seriesC's x values bound panning, zooming and reset; the other three series are drawn
     * but never read for bounds.
     */
    private XYSeries seriesC;
    private XYSeries seriesM;
    private XYSeries seriesU;
    private XYSeries seriesB;
    private Button resetButton;
    
    /**
     * Read once, when the single-series chart builds its domain formatter.
     */
    private String dateFormatPattern = "";

	/**
	 * Leaves context and linear null, while every show method uses both.
	 */
	public PopupWindowCaller() {
	}
	
	public PopupWindowCaller(Context context, LinearLayout linear) {
		this.context = context;
		this.linear = linear;
	}

	/**
	 * @param mchnm 차트 제목 앞에 붙는 설비명
	 */
    public PopupWindowCaller(Context context, LinearLayout linear, String mchnm) {
    	this.context = context;
    	this.linear = linear;
    	this.mchnm  = mchnm;
    }

	/**
	 * 제품코드 생성공식
	 */
	public void showPopupProdFormula() {
		// Inflated with no parent, then wrapped in a focusable popup that matches the parent's
		// width and is as tall as its content.
		popupView = View.inflate(context, R.layout.prod_formula_popup, null);
    	popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
    	
    	((ImageButton)popupView.findViewById(R.id.prod_formula_popup_close_btn)).setOnClickListener(this);
    	
    	// Centred over linear with no offset.
    	popupWindow.showAtLocation(linear, Gravity.CENTER, 0, 0);
	}
	
	/**
	 * 현재, 설정, 상한, 하한 차트
	 * @param cX
	 * @param cY
	 * @param mX
	 * @param mY
	 * @param uX
	 * @param uY
	 * @param bX
	 * @param bY
	 */
	public void showPopupChart(String title, String workDate, List<Number> cX, List<Number> cY, List<Number> mX, List<Number> mY, List<Number> uX, List<Number> uY, List<Number> bX, List<Number> bY) {
		// Every call builds a new view tree and a new popup, so the listeners and the plot fields
		// below refer to this chart only.
		popupView = View.inflate(context, R.layout.chart_popup, null);
    	popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
    	
    	((ImageView)popupView.findViewById(R.id.chart_popup_close_btn)).setOnClickListener(this);
    	((TextView)popupView.findViewById(R.id.chart_popup_title_txt)).setText(mchnm + " " + title);
        ((TextView)popupView.findViewById(R.id.chart_popup_workdt_txt)).setText(workDate);
        resetButton = (Button) popupView.findViewById(R.id.chart_popup_reset_btn);
        // Reset sets the domain back to seriesC's first and last x, which undoes every pan and
        // zoom but leaves the range alone. With an empty seriesC it does nothing.
        resetButton.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                	if (seriesC != null && seriesC.size() > 0) {
	                	minXY.x = seriesC.getX(0).doubleValue();
	                	maxXY.x = seriesC.getX(seriesC.size() - 1).doubleValue();
	                	
	                	plot.setDomainBoundaries(minXY.x, maxXY.x, BoundaryMode.FIXED);
	                	plot.redraw();
                	}
            }
        });
    	
        plot = (XYPlot) popupView.findViewById(R.id.chart_xy_plot);
        // This object receives the plot's touches, and onTouch drives scroll and zoom through the
        // shared fields.
        plot.setOnTouchListener(this);
        
        // 현재
        seriesC = new SimpleXYSeries(cX, cY, "현재");
        // 설정 Series
        seriesM = new SimpleXYSeries(mX, mY, "설정");
        // 상한 Series
        seriesU = new SimpleXYSeries(uX, uY, "상한");
        // 하한 Series
        seriesB = new SimpleXYSeries(bX, bY, "하한");
        
        // 상한
        LineAndPointFormatter series1Format = new LineAndPointFormatter(
                Color.rgb(200, 0, 0),                   // line color
                Color.rgb(250, 0, 0),                   // point color
                Color.rgb(250, 100, 100),               // fill color
                null
        );
        
        // set thickness of series's line
        series1Format.getLinePaint().setStrokeWidth(10);
        series1Format.getLinePaint().setStrokeJoin(Paint.Join.ROUND);
        series1Format.setFillDirection(FillDirection.TOP);
        // The upper limit is added first, with its fill running toward the top of the graph, which
        // shades the area above the line.
        plot.addSeries(seriesU, series1Format);

        // 하한
        LineAndPointFormatter series2Format = new LineAndPointFormatter(Color.rgb(0, 0, 200),  // line color
                                                                        Color.rgb(0, 0, 250),   // point color
                                                                        Color.rgb(100, 100, 250), // fill color
                                                                        null);
        series2Format.getLinePaint().setStrokeWidth(10);
        series2Format.getLinePaint().setStrokeJoin(Paint.Join.ROUND);
        plot.addSeries(seriesB, series2Format);

        // 설정 Series
        LineAndPointFormatter series3Format = new LineAndPointFormatter(Color.rgb(200, 200, 0), 
                                                                        Color.rgb(250, 250, 0),
                                                                        null,
                                                                        null);
        series3Format.getLinePaint().setStrokeWidth(10);
        series3Format.getLinePaint().setStrokeJoin(Paint.Join.ROUND);
        plot.addSeries(seriesM, series3Format);

        // 현재
        LineAndPointFormatter series4Format = new LineAndPointFormatter(Color.rgb(0, 200, 0),
        												Color.rgb(0, 250, 0),
        												null,
        												new PointLabelFormatter());
        series4Format.getLinePaint().setStrokeWidth(15);
        series4Format.getLinePaint().setStrokeJoin(Paint.Join.ROUND);
        // Only the current series gets point labels, and its line is 15 wide against 10 for the
        // other three.
        plot.addSeries(seriesC, series4Format);

        // Every second range tick and every domain tick carries a label, and domain labels are
        // turned 45 degrees.
        plot.setTicksPerRangeLabel(2);
        plot.getGraphWidget().setDomainLabelOrientation(-45);
        plot.setTicksPerDomainLabel(1);
        plot.getGraphWidget().setMarginLeft(context.getResources().getDimension(R.dimen._25px_height));
        plot.getGraphWidget().getBackgroundPaint().setColor(Color.TRANSPARENT); //그래프 영역 안의 background color
        plot.getGraphWidget().getGridBackgroundPaint().setColor(Color.BLACK); // domainLine, rangeLine을 제외한 바둑판식 gird background color
        plot.getBackgroundPaint().setColor(Color.DKGRAY);// gird 제외부분
        plot.setGridPadding(25, 20, 25, 20);
        
        // one decimal place in range labels:
        plot.setRangeValueFormat(new DecimalFormat("0.0"));
        // Each domain value is cast to Number and read as epoch milliseconds. SimpleDateFormat
        // uses the device's default time zone, so the same data can be labelled differently in
        // different zones.
        plot.setDomainValueFormat(new Format() {
            // domain values are millisecond timestamps, shown as hour:minute
        	private SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm");
            
			@Override
			public StringBuffer format(Object object, StringBuffer buffer, FieldPosition field) {
				long timestamp = ((Number) object).longValue();
				Date date = new Date(timestamp);
				return dateFormat.format(date, buffer, field);
			}

			@Override
			public Object parseObject(String string, ParsePosition position) {
				// as we don't do parsing, we can safely return null:
				return null;
			}
        });
        
        // Drawn once before the min and max are read; the range is fixed right after.
        plot.redraw();
        
        // calculateMinMaxVals covers every series added, so minXY/maxXY start from the widest x
        // and y of all four series, while reset and clamping use seriesC alone.
        plot.calculateMinMaxVals();
        minXY = new PointD(plot.getCalculatedMinX().doubleValue(), plot.getCalculatedMinY().doubleValue());
        maxXY = new PointD(plot.getCalculatedMaxX().doubleValue(), plot.getCalculatedMaxY().doubleValue());
        // Adds 5% headroom on each side: y 10..20 gives 9.5..21, and -20..-10 gives -21..-9.5. If
        // every y is 0 the range is -1..1.
        double pad = minXY.y == 0 && maxXY.y == 0 ? 1 : 0;
        plot.setRangeBoundaries(minXY.y - Math.abs(minXY.y) * 0.05 - pad, maxXY.y + Math.abs(maxXY.y) * 0.05 + pad, BoundaryMode.FIXED);
        
        // Shown last, after the plot is fully configured.
        popupWindow.showAtLocation(linear, Gravity.CENTER, 0, 0);
	}
	

    /**
     * 설비별 실적추이 차트
     * @param xValues
     * @param yValues
     */
	public void showPopupChart(String title, String workDate, List<Number> xValues, List<Number> yValues) {
		// A single-series variant of the chart above. Its one series uses workDate as its legend
		// label, and the work-date text is removed from the layout with GONE.
		popupView = View.inflate(context, R.layout.chart_popup, null);
    	popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
    	
    	((ImageView)popupView.findViewById(R.id.chart_popup_close_btn)).setOnClickListener(this);
    	((TextView)popupView.findViewById(R.id.chart_popup_title_txt)).setText(mchnm + " " + title);
    	((TextView)popupView.findViewById(R.id.chart_popup_workdt_txt)).setVisibility(View.GONE);
        resetButton = (Button) popupView.findViewById(R.id.chart_popup_reset_btn);
        resetButton.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                	if (seriesC != null && seriesC.size() > 0) {
	                	minXY.x = seriesC.getX(0).doubleValue();
	                	maxXY.x = seriesC.getX(seriesC.size() - 1).doubleValue();
	                	
	                	plot.setDomainBoundaries(minXY.x, maxXY.x, BoundaryMode.FIXED);
	                	plot.redraw();
                	}
            }
        });
    	
        plot = (XYPlot) popupView.findViewById(R.id.chart_xy_plot);
        plot.setOnTouchListener(this);

        // Only seriesC is assigned here, so the reset button, scroll and zoom bound themselves to
        // this series.
        seriesC = new SimpleXYSeries(xValues, yValues, workDate);
        
        // 현재
        LineAndPointFormatter series4Format = new LineAndPointFormatter(Color.rgb(0, 200, 0),
        												Color.rgb(0, 250, 0),
        												null,
        												new PointLabelFormatter());
        series4Format.getLinePaint().setStrokeWidth(15);
        series4Format.getLinePaint().setStrokeJoin(Paint.Join.ROUND);
        plot.addSeries(seriesC, series4Format);

        plot.setTicksPerRangeLabel(2);
        plot.getGraphWidget().setDomainLabelOrientation(-45);
        // SUBDIVIDE splits the domain into as many ticks as there are points; for example, seven
        // daily values give seven ticks, each labelled because ticks per label is 1.
        plot.setDomainStep(XYStepMode.SUBDIVIDE, xValues.size());
        plot.setTicksPerDomainLabel(1);
        plot.getGraphWidget().setMarginLeft(context.getResources().getDimension(R.dimen._25px_height));
        plot.getGraphWidget().getBackgroundPaint().setColor(Color.TRANSPARENT); //그래프 영역 안의 background color
        plot.getGraphWidget().getGridBackgroundPaint().setColor(Color.BLACK); // domainLine, rangeLine을 제외한 바둑판식 gird background color
        plot.getBackgroundPaint().setColor(Color.DKGRAY);// gird 제외부분
        plot.setGridPadding(25, 20, 25, 20);
        
        // one decimal place in range labels:
        plot.setRangeValueFormat(new DecimalFormat("0.0"));
        // This must be assigned before the Format below is created, because that Format's field
        // initialiser reads the pattern once, at construction; changing the field later does not
        // affect this chart.
        dateFormatPattern = "MM/dd";
        plot.setDomainValueFormat(new Format() {
            // domain values are millisecond timestamps, shown as month/day
        	private SimpleDateFormat dateFormat = new SimpleDateFormat(dateFormatPattern);
            
			@Override
			public StringBuffer format(Object object, StringBuffer buffer, FieldPosition field) {
				long timestamp = ((Number) object).longValue();
				Date date = new Date(timestamp);
				return dateFormat.format(date, buffer, field);
			}

			@Override
			public Object parseObject(String string, ParsePosition position) {
				// as we don't do parsing, we can safely return null:
				return null;
			}
        });
        
        plot.redraw();
        
        plot.calculateMinMaxVals();
        minXY = new PointD(plot.getCalculatedMinX().doubleValue(), plot.getCalculatedMinY().doubleValue());
        maxXY = new PointD(plot.getCalculatedMaxX().doubleValue(), plot.getCalculatedMaxY().doubleValue());
        // The same 5% headroom, with the same all-zero padding, as the four-series chart.
        double pad = minXY.y == 0 && maxXY.y == 0 ? 1 : 0;
        plot.setRangeBoundaries(minXY.y - Math.abs(minXY.y) * 0.05 - pad, maxXY.y + Math.abs(maxXY.y) * 0.05 + pad, BoundaryMode.FIXED);
        
        // Shown last, after the plot is fully configured.
        popupWindow.showAtLocation(linear, Gravity.CENTER, 0, 0);
    }
    
	/**
	 * 중량검사추이
	 * @param productCode
	 * @param cX
	 * @param cY
	 * @param mX
	 * @param mY
	 * @param uX
	 * @param uY
	 * @param bX
	 * @param bY
	 */
    public void showPopupChart(String productCode, List<Number> cX, List<Number> cY, List<Number> mX, List<Number> mY, List<Number> uX, List<Number> uY, List<Number> bX, List<Number> bY) {
		// A weight-check chart with the same four-series layout as the first chart, but with a
		// fixed title naming productCode. The work-date text is hidden with INVISIBLE, so it keeps
		// its space, and month/day domain labels appear on every second tick.
		popupView = View.inflate(context, R.layout.chart_popup, null);
    	popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
    	
    	((ImageView)popupView.findViewById(R.id.chart_popup_close_btn)).setOnClickListener(this);
    	((TextView)popupView.findViewById(R.id.chart_popup_title_txt)).setText("중량검사추이 (품목코드:" + productCode + ")");
        ((TextView)popupView.findViewById(R.id.chart_popup_workdt_txt)).setVisibility(View.INVISIBLE);
        resetButton = (Button) popupView.findViewById(R.id.chart_popup_reset_btn);
        resetButton.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                	if (seriesC != null && seriesC.size() > 0) {
	                	minXY.x = seriesC.getX(0).doubleValue();
	                	maxXY.x = seriesC.getX(seriesC.size() - 1).doubleValue();
	                	
	                	plot.setDomainBoundaries(minXY.x, maxXY.x, BoundaryMode.FIXED);
	                	plot.redraw();
                	}
            }
        });
    	
        plot = (XYPlot) popupView.findViewById(R.id.chart_xy_plot);
        plot.setOnTouchListener(this);
        
        // 측정값
        seriesC = new SimpleXYSeries(cX, cY, "측정값");
        // SPEC Series
        seriesM = new SimpleXYSeries(mX, mY, "SPEC");
        // 상한 Series
        seriesU = new SimpleXYSeries(uX, uY, "상한");
        // 하한 Series
        seriesB = new SimpleXYSeries(bX, bY, "하한");
        
        // 상한
        LineAndPointFormatter series1Format = new LineAndPointFormatter(
                Color.rgb(200, 0, 0),                   // line color
                Color.rgb(250, 0, 0),                   // point color
                Color.rgb(250, 100, 100),               // fill color
                null
        );
        
        // set thickness of series's line
        series1Format.getLinePaint().setStrokeWidth(10);
        series1Format.getLinePaint().setStrokeJoin(Paint.Join.ROUND);
        series1Format.setFillDirection(FillDirection.TOP);
        plot.addSeries(seriesU, series1Format);

        // 하한
        LineAndPointFormatter series2Format = new LineAndPointFormatter(Color.rgb(0, 0, 200),  // line color
                                                                        Color.rgb(0, 0, 250),   // point color
                                                                        Color.rgb(100, 100, 250), // fill color
                                                                        null);
        series2Format.getLinePaint().setStrokeWidth(10);
        series2Format.getLinePaint().setStrokeJoin(Paint.Join.ROUND);
        plot.addSeries(seriesB, series2Format);

        // SPEC Series
        LineAndPointFormatter series3Format = new LineAndPointFormatter(Color.rgb(200, 200, 0), 
                                                                        Color.rgb(250, 250, 0),
                                                                        null,
                                                                        null);
        series3Format.getLinePaint().setStrokeWidth(10);
        series3Format.getLinePaint().setStrokeJoin(Paint.Join.ROUND);
        plot.addSeries(seriesM, series3Format);

        // 측정값
        LineAndPointFormatter series4Format = new LineAndPointFormatter(Color.rgb(0, 200, 0),
        												Color.rgb(0, 250, 0),
        												null,
        												new PointLabelFormatter());
        series4Format.getLinePaint().setStrokeWidth(15);
        series4Format.getLinePaint().setStrokeJoin(Paint.Join.ROUND);
        plot.addSeries(seriesC, series4Format);

        plot.setTicksPerRangeLabel(2);
        plot.getGraphWidget().setDomainLabelOrientation(-45);
        // Every second domain tick gets a label, unlike the other two charts.
        plot.setTicksPerDomainLabel(2);
        plot.getGraphWidget().setMarginLeft(context.getResources().getDimension(R.dimen._25px_height));
        plot.getGraphWidget().getBackgroundPaint().setColor(Color.TRANSPARENT); //그래프 영역 안의 background color
        plot.getGraphWidget().getGridBackgroundPaint().setColor(Color.BLACK); // domainLine, rangeLine을 제외한 바둑판식 gird background color
        plot.getBackgroundPaint().setColor(Color.DKGRAY);// gird 제외부분
        plot.setGridPadding(25, 20, 25, 20);
        
        // one decimal place in range labels:
        plot.setRangeValueFormat(new DecimalFormat("0.0"));
        plot.setDomainValueFormat(new Format() {
            // domain values are millisecond timestamps, shown as month/day
        	private SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd");
            
			@Override
			public StringBuffer format(Object object, StringBuffer buffer, FieldPosition field) {
				long timestamp = ((Number) object).longValue();
				Date date = new Date(timestamp);
				return dateFormat.format(date, buffer, field);
			}

			@Override
			public Object parseObject(String string, ParsePosition position) {
				// as we don't do parsing, we can safely return null:
				return null;
			}
        });
        
        plot.redraw();
        
        plot.calculateMinMaxVals();
        minXY = new PointD(plot.getCalculatedMinX().doubleValue(), plot.getCalculatedMinY().doubleValue());
        maxXY = new PointD(plot.getCalculatedMaxX().doubleValue(), plot.getCalculatedMaxY().doubleValue());
        double pad = minXY.y == 0 && maxXY.y == 0 ? 1 : 0;
        plot.setRangeBoundaries(minXY.y - Math.abs(minXY.y) * 0.05 - pad, maxXY.y + Math.abs(maxXY.y) * 0.05 + pad, BoundaryMode.FIXED);
        
        popupWindow.showAtLocation(linear, Gravity.CENTER, 0, 0);
   	}


	// Scales the visible domain around its midpoint by the given factor
    private void zoom(float scale) {
    	// Pinches are ignored until seriesC has data, since the limits below read its x values.
    	if (seriesC != null && seriesC.size() > 0) {
	        double domainSpan = maxXY.x - minXY.x;
	        double domainMidPoint = maxXY.x - domainSpan / 2.0f;
	        // A scale below 1 narrows the window. For example, a span of 1000 centred on 500 with
	        // scale 0.5 gives an offset of 250, so the window becomes 250..750; scale 2 gives
	        // -500..1500 before the limits are applied.
	        double offset = domainSpan * scale / 2.0f;
	        minXY.x = domainMidPoint - offset;
	        maxXY.x = domainMidPoint + offset;
	        
	        // Pinch zoom keeps the window from shrinking past the third-from-last x on the left
	        // and the second x on the right. With fewer than three points the first and the last
	        // x stand in for them.
	        minXY.x = Math.min(minXY.x, seriesC.getX(Math.max(seriesC.size() - 3, 0)).doubleValue());
	        // With x values 0, 10, …, 90 (ten points), the left edge stays at or below 70 and the
	        // right edge at or above 10.
	        maxXY.x = Math.max(maxXY.x, seriesC.getX(Math.min(1, seriesC.size() - 1)).doubleValue());
	        
	        // Clamping runs after the limits above, so the series edges have the final say over
	        // where the window sits.
	        clampToDomainBounds(domainSpan);
    	}
    }

    // Pan the view. The amount is proportional to the visible domain span per pixel.
    private void scroll(float pan) { 
	    double domainSpan = maxXY.x - minXY.x;
	    // Domain units per pixel: one hour (3,600,000 ms) across a 720 px plot gives 5000 ms per
	    // pixel.
	    final double step = domainSpan / plot.getWidth();
	    // pan is the old finger x minus the new one, so dragging 50 px to the left gives +50 and
	    // moves the window 250,000 ms later in the example above.
	    double offset = pan * step;
	    minXY.x = minXY.x + offset;
	    maxXY.x = maxXY.x + offset;
	    // scroll does not test seriesC itself; the clamp only acts when seriesC has points.
	    clampToDomainBounds(domainSpan);
    }

    // Keeps the visible domain within the first and last x values of the series
    private void clampToDomainBounds(double domainSpan) {
		if (seriesC != null && seriesC.size() > 0) {
		    double leftBoundary = seriesC.getX(0).doubleValue();
		    // This assumes seriesC's x values ascend, so the first is the smallest and the last
		    // the largest.
		    double rightBoundary = seriesC.getX(seriesC.size() - 1).doubleValue();
		    // enforce left scroll boundary:
		    if (minXY.x < leftBoundary) {
		        // Both edges move together to keep the span; for example, a window of -100..400
		        // with bounds 0..1000 becomes 0..500.
		        minXY.x = leftBoundary;
		        maxXY.x = leftBoundary + domainSpan;
		    } else if (maxXY.x > seriesC.getX(seriesC.size() - 1).doubleValue()) {
		        // The left edge is checked first. If the span is wider than the whole series, the
		        // window starts at the left boundary and can reach past the right one.
		        maxXY.x = rightBoundary;
		        minXY.x = rightBoundary - domainSpan;
		    }
		}
    }

    // PointF in doubles
    private static class PointD {
		double x, y;
		PointD(double x, double y) { this.x = x; this.y = y; }
    }

    /** Determine the space between the first two fingers */
    private float spacing(MotionEvent event) {
		float x = event.getX(0) - event.getX(1);
		float y = event.getY(0) - event.getY(1);
		// Needs at least two pointers; fingers 30 px apart horizontally and 40 px vertically give
		// 50.
		return (float) Math.sqrt(x * x + y * y);
    }

	@Override
	public void onClick(View view) {
		// Both layouts' close buttons share this handler.
		int id = view.getId();
		switch (id) {
			case R.id.chart_popup_close_btn:
			case R.id.prod_formula_popup_close_btn:
				if (popupWindow != null) {
					popupWindow.dismiss();
				}
				break;
		}
	}

	@Override
    public boolean onTouch(View view, MotionEvent event) {
		// ACTION_MASK drops the pointer-index bits, so a second finger's down and up events match
		// the POINTER cases.
		switch (event.getAction() & MotionEvent.ACTION_MASK) {
			case MotionEvent.ACTION_DOWN: // Start gesture
				firstFinger = new PointF(event.getX(), event.getY());
				// Every gesture starts as a pan from the first touch point.
				mode = ONE_FINGER_DRAG;
				stopThread = true;
	            break;
	
			case MotionEvent.ACTION_UP  :     // 첫 번째 손가락 떼었을 때
			case MotionEvent.ACTION_POINTER_UP : // 두 번째 손가락 떼었을 때
	            // Lifting either finger ends the gesture; a finger left on the screen does not pan
	            // again until a new ACTION_DOWN.
	            mode = NONE;
	            break;
	
			case MotionEvent.ACTION_POINTER_DOWN : // 두 번째 손가락이동 해서 닿았을때.. Zoomming!
				distBetweenFingers = spacing(event);
				// If the two fingers are too close, the imprecision 
				// of the touch screen will affect your zoom
				if (distBetweenFingers > 5f) {
					// At 5 px or less the mode stays ONE_FINGER_DRAG, so later moves keep panning.
					mode = TWO_FINGERS_DRAG;
				}
				break;
	
		    case MotionEvent.ACTION_MOVE:
		    	if (mode == ONE_FINGER_DRAG) {
		    		PointF oldFirstFinger = firstFinger;
		    		firstFinger = new PointF(event.getX(), event.getY());
		    		// Uses only the horizontal movement since the last event; vertical movement is
		    		// ignored.
		    		scroll(oldFirstFinger.x - firstFinger.x);
		    		// Only the domain changes here; the range fixed when the chart was built stays
		    		// as it is.
		    		plot.setDomainBoundaries(minXY.x, maxXY.x, BoundaryMode.FIXED);
		    		plot.redraw();
		        } else if (mode == TWO_FINGERS_DRAG) {
		        	float oldDist = distBetweenFingers;
		        	distBetweenFingers = spacing(event); 
		    		// The old spacing divided by the new one: fingers spreading from 100 to 200 px
		    		// give 0.5 and halve the visible span, while pinching in widens it.
		    		zoom(oldDist / distBetweenFingers);
		    		plot.setDomainBoundaries(minXY.x, maxXY.x, BoundaryMode.FIXED);
		    		plot.redraw();
		        }
		        break;
		}
        // Returning true consumes every event, so the plot keeps receiving the rest of the
        // gesture.
        return true;
    }
}
