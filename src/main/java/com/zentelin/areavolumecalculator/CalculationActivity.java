/*
 * Shows a calculator for one shape and reports its perimeter, area, surface area and volume.
 * onCreate reads the "CalculationType" index from the launching intent and uses it to pick the
 * title and icon from the shared static arrays in CalculationTypeAdapter. It then calls
 * setupCalculator, which shows the shape's formula and labels and hides input rows the shape does
 * not use. The click listener parses up to three inputs, picks the shape's formulas by the same
 * icon entry, and shows each positive result as formatted HTML. The result text and its visibility
 * are saved and restored with the instance state.
 */
package com.zentelin.areavolumecalculator;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannedString;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.admob.android.ads.AdView;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;

public class CalculationActivity extends Activity {
	EditText editText1;
	EditText editText2;
	EditText editText3;
	/**
	 * A value of -1 means no shape was given, and onCreate then closes the activity.
	 */
	private int mType=-1;
	TextView textViewResult=null;
	TextView textViewFormula=null;
	
	/** Called when the activity is first created. */
     @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.calculator);
        
        // The fresh ad is requested each time the screen is created.
        AdView adView= findViewById(R.id.ad); 
        adView.requestFreshAd();        
        
        Bundle extras = getIntent().getExtras(); 
        // Returning right after finish() stops setup from going on without extras.
        if (extras == null) { finish(); return; }
        mType = extras.getInt("CalculationType",-1);
        // If the key is absent, -1 comes back; indexing the arrays with it would throw, so the
        // screen closes first.
        if (mType == -1) { finish(); return; }
        // The same index must match in mCalType and mIcon, so both arrays have to stay in the same
        // order.
        setTitle("Area & Volume Calculator - " + CalculationTypeAdapter.mCalType[mType]); 
        ImageView imageView = findViewById(R.id.ImageView01);
        imageView.setImageResource(CalculationTypeAdapter.mIcon[mType]);
        
        editText1 = findViewById(R.id.EditText01);
        editText2 = findViewById(R.id.EditText02);
        editText3 = findViewById(R.id.EditText03);
      
        
        Button button = findViewById(R.id.Button01);
        button.setOnClickListener(mCalculate);
        textViewResult = findViewById(R.id.TextViewResult);
        textViewFormula = findViewById(R.id.TextViewFormula);
        // This must come after the input fields and textViewFormula are assigned, because
        // setupCalculator sets their text and visibility.
        setupCalculator(mType);
    }
    
    /*
     * Save Instance State Here
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) { 
        super.onSaveInstanceState(outState);
        try {
        	// The result is stored as HTML so that superscripts such as unit<sup>2</sup> survive
        	// the round trip. Any exception is caught and ignored, so these keys may be left
        	// unwritten.
        	outState.putString("Result", Html.toHtml(new SpannedString(textViewResult.getText())));
        	outState.putInt("Visibility", textViewResult.getVisibility());
        }
        catch (Exception e) {
        	
        }
    }

    /*
     * Restore Instance State Here
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
    	super.onRestoreInstanceState(savedInstanceState);
    	// This reverses the HTML conversion made in onSaveInstanceState and restores whether the
    	// result was shown or hidden.
    	textViewResult.setText(Html.fromHtml(savedInstanceState.getString("Result")));
    	textViewResult.setVisibility(savedInstanceState.getInt("Visibility"));
    }
    
    private View.OnClickListener mCalculate = new View.OnClickListener() { 
        public void onClick(View view) { 
        	// A blank or unparseable field leaves its value at 0, which fails every "> 0" check
        	// below, so that quantity is not computed.
        	double num1 = 0, num2 = 0, num3 = 0;
        	// -1 marks a quantity as not computed; only values above zero reach the output.
        	double area = -1, perimeter = -1, volume = -1, surfacearea = -1;
        	String result = "";
        	try {
        		num1 = Double.parseDouble(editText1.getText().toString());
        	}
        	catch (Exception e) {
        		
        	}
        	try {
        		num2 = Double.parseDouble(editText2.getText().toString());
        	}
        	catch (Exception e) {
        		
        	}
        	try {
        		num3 = Double.parseDouble(editText3.getText().toString());
        	}
        	catch (Exception e) {
        		
        	}
        	// The shape is chosen by its icon resource rather than its index, so each formula
        	// follows its icon entry in the shared array.
        	switch (CalculationTypeAdapter.mIcon[mType]) {
        		case R.drawable.square:
        			if (num1 > 0) {
        				area = num1 * num1;
        				perimeter = 4 * num1;
        			}
        			break;
        		case R.drawable.rectangle:
        			// The non-short-circuit & evaluates both comparisons, but for booleans the
        			// outcome is the same as &&.
        			if (num1 > 0 & num2 > 0) {
        				area = num1 * num2;
        				perimeter = 2 * num1 + 2 * num2;
        			}
        			break;
        		// Perimeter uses base and side (fields 1 and 3), and area uses base and height
        		// (fields 1 and 2), so either one can be shown without the other.
        		case R.drawable.parallelogram:
        			if (num1 > 0 & num3 > 0) {
        				perimeter = 2 * num1 + 2 * num3;
        			}
        			if (num1 > 0 & num2 > 0) {
        				area = num1 * num2;
        			}
        			break;
        		case R.drawable.triangle:
        			// Only area is computed for this shape; perimeter stays -1 and is left out of
        			// the result.
        			if (num1 > 0 & num2 > 0) {
        				area = num1 * num2 / 2;
        			}
        			break;
        		case R.drawable.trapazoid:
        			if (num1 > 0 & num2 > 0 & num3 > 0) {
        				area = (num1 + num2) * num3 / 2;
        			}
        			break;
        		case R.drawable.circle:
        			if (num1 > 0) {
        				perimeter = 2 * Math.PI * num1;
        				area = Math.PI * num1 * num1;
        			}
        			break;
        		case R.drawable.ellipse:
        			if (num1 > 0 & num2 > 0) {
        				area = Math.PI * num1 * num2;
        			}
        			break;
        		case R.drawable.hexagon:
        			if (num1 > 0) {
        				perimeter = 6 * num1;
        				// Example: r = 2 gives perimeter 12 and area 2.598… × 4 ≈ 10.392.
        				area = (3 * Math.sqrt(3) / 2) * num1 * num1;
        			}
        			break;
        		case R.drawable.octogon:
        			if (num1 > 0) {
        				perimeter = 8 * num1;
        				area = (2 + 2 * Math.sqrt(2)) * num1 * num1;
        			}
        			break;
        		case R.drawable.rectangularsolid:
        			if (num1 > 0 & num2 > 0 & num3 > 0) {
        				surfacearea = 2 * (num1 * num2 + num2 * num3 + num1 * num3);
        				volume = num1 * num2 * num3;
        			}
        			break;
        		case R.drawable.prism:
        			if (num1 > 0 & num2 > 0) {
        				// Base area times height, for example A = 5 and d = 3 gives 15.
        				volume = num1 * num2;
        			}
        			break;
        		case R.drawable.pyramid:
        			if (num1 > 0 & num2 > 0 & num3 > 0) {
        				volume = num1 * num2 * num3 / 3;
        				// Base area plus two pairs of triangular faces with slant heights √(a²/4 +
        				// h²) and √(b²/4 + h²). Example: a = b = 6 and h = 4 give slant 5, so the
        				// surface is 36 + 30 + 30 = 96 and the volume is 48.
        				surfacearea = num1 * num2 + Math.sqrt(num1 * num1 / 4 + num3 * num3) * num2 + Math.sqrt(num2 * num2 / 4 + num3 * num3) * num1;
        			}
        			break;
        		case R.drawable.cylinder:
        			if (num1 > 0 & num2 > 0) {
        				surfacearea = 2 * Math.PI * num1 * (num1 + num2);
        				volume = Math.PI * num1 * num1 * num2;
        			}
        			break;
        		case R.drawable.cone:
        			if (num1 > 0 & num2 > 0) {
        				volume = Math.PI * num1 * num1 * num2 / 3;
        				// This is πr times (slant + r), covering the side and the base. Example: r
        				// = 3 and h = 4 give slant 5, so the surface is 24π ≈ 75.398.
        				surfacearea = Math.PI * num1 * (Math.sqrt(num1 * num1 + num2 * num2) + num1);
        			}
        			break;
        		case R.drawable.sphere:
        			if (num1 > 0) {
        				surfacearea = 4 * Math.PI * num1 * num1;
        				volume = 4 * Math.PI * num1 * num1 * num1 / 3;
        			}
        			break;
        	}
        	
        	// Lines are added in a fixed order (perimeter, area, surface area, volume), and each
        	// ends with a break.
        	if (perimeter > 0) {
        		result += "Perimeter = " + formatNumber(perimeter) + " unit<br />";        			
        	};
        	if (area > 0) {
        		result += "Area = " + formatNumber(area) + " unit<sup>2</sup><br />";        			
        	};
        	if (surfacearea > 0) {
        		result += "Surface Area = " + formatNumber(surfacearea) + " unit<sup>2</sup><br />";        			
        	};
        	if (volume > 0) {
        		result += "Volume = " + formatNumber(volume) + " unit<sup>3</sup><br />";
        	};
        	// If no quantity was positive, for example all inputs were empty, the result view is
        	// hidden instead of showing empty text.
        	if (result.length() > 0) {
        		textViewResult.setText(Html.fromHtml(result));
        		textViewResult.setVisibility(View.VISIBLE);
        	}
        	else {
        		textViewResult.setVisibility(View.GONE);
        	}
  		
        	// Hide the soft keyboard
        	InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        	// The token of the clicked button's window is used, so the keyboard closes for the
        	// whole screen.
        	imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

        }
    };
    
    /**
     * String.valueOf gives the full double. Rounding applies only when more than seven digits
     * follow the dot. Example: 3.141592653589793 becomes 3.1415926.
     */
    private String formatNumber(double doubleVal) {
    	String StrVal = String.valueOf(doubleVal);
    	int dotPosition = StrVal.indexOf(".");
    	if (dotPosition != -1) {
    		String Decimal = StrVal.substring(dotPosition);
        	// Decimal includes the dot itself, so a length above 8 means eight or more fractional
        	// digits.
        	if (Decimal.length() > 8) {
            	// The limit is eight significant digits in total, not eight decimals, so
            	// 12345.678901 becomes 12345.678. Rounding is toward zero.
            	MathContext mc = new MathContext(8, RoundingMode.DOWN);
            	// BigDecimal(double, MathContext) rounds the exact binary value of the double, and
            	// toPlainString avoids exponent notation.
            	BigDecimal bigDouble = new BigDecimal(doubleVal, mc);
            	StrVal = bigDouble.toPlainString();
        	}        		
    	}
    	return StrVal;
    }

    /**
     * Sets the formula text and input labels for the shape, then shows or hides the second and
     * third input rows by whether their label is empty.
     */
    private void setupCalculator(int calType) {

        String strFormula="";
        String strLabel1="";
        String strLabel2="";
        String strLabel3="";

        
        switch (CalculationTypeAdapter.mIcon[calType]) {
			case R.drawable.square:
				strFormula = "Perimeter = 4s<br />Area = s<sup>2</sup>";
				strLabel1 = "Side (s): ";
				strLabel2 = "";
				strLabel3 = "";
				break;
			case R.drawable.rectangle:
				strFormula = "Perimeter = 2 &times; (h + w)<br />Area = w &times; h";
				strLabel1 = "Width (w): ";
				strLabel2 = "Height (h): ";
				strLabel3 = "";
				break;
			case R.drawable.parallelogram:
				strFormula = "Perimeter = 2 &times; (a + b)<br />Area = b &times; h";
				strLabel1 = "Base width (b): ";
				strLabel2 = "Height (h): ";
				strLabel3 = "Side (a): ";
				break;
			case R.drawable.triangle:
				strFormula = "Perimeter = a + b + c<br />Area = b &times; h / 2";
				strLabel1 = "Base width (b): ";
				strLabel2 = "Height (h): ";
				strLabel3 = "";
				break;
			case R.drawable.trapazoid:
				strFormula = "Perimeter = a + b<sub>1</sub> + b<sub>2</sub> + c<br />Area = (b<sub>1</sub> + b<sub>2</sub>) &times; h / 2";
				strLabel1 = "Upper width (b<sub>1</sub>): ";
				strLabel2 = "Lower width (b<sub>2</sub>): ";
				strLabel3 = "Height (h): ";
				break;
			case R.drawable.circle:
				strFormula = "Circumference = 2&pi;r<br />Area = &pi;r<sup>2</sup>";
				strLabel1 = "Radius (r): ";
				strLabel2 = "";
				strLabel3 = "";
				break;
			case R.drawable.ellipse:
				strFormula = "Area = &pi;r<sub>1</sub>r<sub>2</sub>";
				strLabel1 = "Minor axis radius (r<sub>1</sub>): ";
				strLabel2 = "Major axis radius (r<sub>2</sub>): ";
				strLabel3 = "";
				break;
			case R.drawable.hexagon:
				strFormula = "Perimeter = 6r<br />Area = (3&radic;3/2)r<sup>2</sup>";
				strLabel1 = "Radius (r): ";
				strLabel2 = "";
				strLabel3 = "";
				break;
			case R.drawable.octogon:
				strFormula = "Perimeter = 8a<br />Area = (2+2&radic;2)a<sup>2</sup>";
				strLabel1 = "Side (a): ";
				strLabel2 = "";
				strLabel3 = "";
				break;
			case R.drawable.rectangularsolid:
				strFormula = "Surface Area = 2 &times; (lh + lw + wh)<br />Volume = l &times; h &times; w";
				strLabel1 = "Length (l): ";
				strLabel2 = "Height (h): ";
				strLabel3 = "Width (w): ";
				break;
			case R.drawable.prism:
				strFormula = "Volume = Ad";
				strLabel1 = "Base area (A): ";
				strLabel2 = "Height (d): ";
				strLabel3 = "";
				break;
			case R.drawable.pyramid:
				strFormula = "Volume = a &times; b &times; h /3";
				strLabel1 = "Side 1 (a): ";
				strLabel2 = "Side 2 (b): ";
				strLabel3 = "Height (h): ";
				break;
			case R.drawable.cylinder:
				strFormula = "Surface Area = 2&pi;r<sup>2</sup> + 2&pi;rh<br />Volume = &pi;r<sup>2</sup>h";
				strLabel1 = "Radius (r): ";
				strLabel2 = "Height (h): ";
				strLabel3 = "";
				break;
			case R.drawable.cone:
				strFormula = "Surface Area = &pi;r<sup>2</sup> + &pi;r&radic;(r<sup>2</sup>+h<sup>2</sup>)<br />Volume = &pi;r<sup>2</sup>h / 3";
				strLabel1 = "Base radius (r): ";
				strLabel2 = "Height (h): ";
				strLabel3 = "";
				break;
			case R.drawable.sphere:
				strFormula = "Surface area = 4&pi;r<sup>2</sup><br />Volume = 4/3&pi;r<sup>3</sup>";
				strLabel1 = "Radius (r): ";
				strLabel2 = "";
				strLabel3 = "";
				break;
        }
        
        TextView textView1 = findViewById(R.id.TextView01);
        TextView textView2 = findViewById(R.id.TextView02);
		TextView textView3 = findViewById(R.id.TextView03);
		textViewFormula.setText(Html.fromHtml(strFormula));
		// Every case sets label 1, so the first row stays visible for all shapes.
		if (strLabel1 != "") {
			textView1.setText(Html.fromHtml(strLabel1));        	
		}
		// The label and its EditText are hidden together, so the user never sees a field with no
		// label.
		if (strLabel2 != "") {
			textView2.setText(Html.fromHtml(strLabel2));
			textView2.setVisibility(View.VISIBLE);
			editText2.setVisibility(View.VISIBLE);
		}
		else {
			textView2.setVisibility(View.GONE);
			editText2.setVisibility(View.GONE);
		}
		if (strLabel3 != "") {
			textView3.setText(Html.fromHtml(strLabel3));
			textView3.setVisibility(View.VISIBLE);
			editText3.setVisibility(View.VISIBLE);
		}
		else {
			textView3.setVisibility(View.GONE);
			editText3.setVisibility(View.GONE);
		}


	}

}
