/*
 * Shows one area calculator whose visible inputs, formula image and title depend on the shape name
 * passed in the "Type" intent extra. onCreate sets which of the three input fields are visible.
 * Each field then gets a text watcher that keeps a string and a parsed double for it, and the
 * string is nulled whenever the text does not parse, so null means "not entered". The answer
 * button repeats the same shape dispatch and checks the needed strings in order. If they are all
 * present, it computes the area from the doubles and writes it into txtAnswer. An optional banner
 * ad is loaded before any of this.
 */
package com.evrotor.terms;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class AreaFormulaDetail extends Activity {
	/**
	 * Each string holds the current text of its field, or null before any typing and whenever the
	 * text fails to parse; the click handler tests these, never the doubles, to decide whether a
	 * value was entered.
	 */
	String strType,strEdite1,strEdite2,strEdite3;
	/**
	 * Used as the circle constant in the circle and ellipse formulas, so a radius of 2 gives
	 * 3.14*2*2 = 12.56.
	 */
	double dblpai=3.14;
	/**
	 * Last successfully parsed value of each field; they start at 0.0 and unparsable text leaves
	 * them unchanged, so each is meaningful only while the matching string is non-null.
	 */
	double dbledit1,dbledit2,dbledit3;
	ImageView imgFormula;
	Button btnAnswer;
	TextView txtAnswer,txtTitle;
	EditText editText1,editText2,editText3;
	
	
	
	
	
@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_area_formula_detail);
		// Panning the window instead of resizing it keeps the focused field in view when the soft
		// keyboard opens.
		getWindow().setSoftInputMode(
			      WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
		
		RelativeLayout ad=(RelativeLayout) findViewById(R.id.ad);
		AdView mAdView=(AdView) findViewById(R.id.adView);
		
		// The banner is requested only when the ADS_VISIBILITY string resource is exactly "YES";
		// any other value collapses the container to zero height so it takes no space.
		if(getResources().getString(R.string.ADS_VISIBILITY).equals("YES"))
		{
			ad.setVisibility(View.VISIBLE);
			AdRequest adRequest = new AdRequest.Builder()
			.build();
			mAdView.loadAd(adRequest);
		}
		else
		{
			ad.getLayoutParams().height=0;
		}
		
		
		
		    imgFormula=(ImageView)findViewById(R.id.imgFormula);
		    txtAnswer=(TextView)findViewById(R.id.txtAnswer);
		    txtTitle=(TextView)findViewById(R.id.txtTitle);
		    btnAnswer=(Button)findViewById(R.id.btnAnswer);
		    editText1= (EditText) findViewById(R.id.editText1);
			editText2= (EditText) findViewById(R.id.editText2);
			editText3= (EditText) findViewById(R.id.editText3);
			
		    // The caller must supply this extra, because it is dereferenced by equals below and
		    // again on every click. A name that matches none of the eight branches leaves the
		    // layout defaults in place, and the answer button then does nothing.
		    strType =getIntent().getStringExtra("Type");
		    Log.d("Type", ""+ strType);
		    
		    // Each branch shows one field per formula input and hides the rest with GONE so they
		    // take no layout space; the shape names here must match those in the click handler
		    // below.
		    if(strType.equals("Circle")){
		    	editText1.setVisibility(View.VISIBLE);
				editText2.setVisibility(View.GONE);
				editText3.setVisibility(View.GONE);
				editText1.setHint("Enter Radius");
			imgFormula.setImageResource(R.drawable.circle1);
			txtTitle.setText("Circle Calculator");
			}else if(strType.equals("Ellipse")){
				editText1.setVisibility(View.VISIBLE);
				editText2.setVisibility(View.VISIBLE);
				editText3.setVisibility(View.GONE);
				editText1.setHint("Enter Value");
				editText2.setHint("Enter Value");
				imgFormula.setImageResource(R.drawable.elipse1);
				txtTitle.setText("Ellipse Calculator");
			}else if(strType.equals("Parallelogram")){
				editText1.setVisibility(View.VISIBLE);
				editText2.setVisibility(View.VISIBLE);
				editText3.setVisibility(View.GONE);
				editText1.setHint("Enter Value");
				editText2.setHint("Enter Value");
				imgFormula.setImageResource(R.drawable.parallelogram1);
				txtTitle.setText("Parallelogram Calculator");
			}else if(strType.equals("Rectangle")){
				editText1.setVisibility(View.VISIBLE);
				editText2.setVisibility(View.VISIBLE);
				editText3.setVisibility(View.GONE);
				editText1.setHint("Enter Value");
				editText2.setHint("Enter Value");
				imgFormula.setImageResource(R.drawable.rectangle1);
				txtTitle.setText("Rectangle Calculator");
			}else if(strType.equals("Sector")){
				editText1.setVisibility(View.VISIBLE);
				editText2.setVisibility(View.VISIBLE);
				editText3.setVisibility(View.GONE);
				editText1.setHint("Enter Value");
				editText2.setHint("Enter Value");
				imgFormula.setImageResource(R.drawable.sector1);
				txtTitle.setText("Sector Calculator");
			}else if(strType.equals("Square")){
				editText1.setVisibility(View.VISIBLE);
				editText2.setVisibility(View.GONE);
				editText3.setVisibility(View.GONE);
				editText1.setHint("Enter Value");
				imgFormula.setImageResource(R.drawable.square1);
				txtTitle.setText("Square Calculator");
			}else if(strType.equals("Trapezoid")){
				// Trapezoid is the only shape that uses all three fields.
				editText1.setVisibility(View.VISIBLE);
				editText2.setVisibility(View.VISIBLE);
				editText3.setVisibility(View.VISIBLE);
				editText1.setHint("Enter Value");
				editText2.setHint("Enter Value");
				editText3.setHint("Enter Value");
				imgFormula.setImageResource(R.drawable.trapezoid1);
				txtTitle.setText("Trapezoid Calculator");
			}else if(strType.equals("Triangle")){
				editText1.setVisibility(View.VISIBLE);
				editText2.setVisibility(View.VISIBLE);
				editText3.setVisibility(View.GONE);
				editText1.setHint("Enter Value");
				editText2.setHint("Enter Value");
				imgFormula.setImageResource(R.drawable.triangle1);
				txtTitle.setText("Triangle Calculator");
			}
		    
		   // Only afterTextChanged does work; the other two callbacks are required by the
		   // interface and left empty.
		   editText1.addTextChangedListener(new TextWatcher() {
				
				@Override
				public void onTextChanged(CharSequence s, int start, int before,
						int count) {
				
					
				}
				
				@Override
				public void beforeTextChanged(CharSequence s, int start, int count,
						int after) {
				
				}
				
				@Override
				public void afterTextChanged(Editable s) {
				 // strEdite1 is set back to null below when the text is not a number, so the
				 // click check asks again for a field that was cleared.
				 strEdite1=s.toString();
				 
				 try{
				 // On unparsable text such as "" or "." the field counts as not entered, so its
				 // last valid value is never computed with.
				 dbledit1 =Double.parseDouble(strEdite1);
				 }catch (NumberFormatException e) {
				 strEdite1=null;
				}
				
				}
			});
		   
		   
		   // Same parse-or-null rule as the first watcher, applied to strEdite2 and dbledit2.
		   editText2.addTextChangedListener(new TextWatcher() {
				
				@Override
				public void onTextChanged(CharSequence s, int start, int before,
						int count) {
				
					
				}
				
				@Override
				public void beforeTextChanged(CharSequence s, int start, int count,
						int after) {
				
				}
				
				@Override
				public void afterTextChanged(Editable s) {
				 strEdite2=s.toString();
				 try{
				 dbledit2 =Double.parseDouble(strEdite2);
				 }catch (NumberFormatException e) {
				 strEdite2=null;
				}
			
				}
			});
		   
		   // Same parse-or-null rule again, for strEdite3 and dbledit3, which only the trapezoid
		   // reads.
		   editText3.addTextChangedListener(new TextWatcher() {
				
				@Override
				public void onTextChanged(CharSequence s, int start, int before,
						int count) {
				
					
				}
				
				@Override
				public void beforeTextChanged(CharSequence s, int start, int count,
						int after) {
				
				}
				
				@Override
				public void afterTextChanged(Editable s) {
				 strEdite3=s.toString();
				 try{
				 dbledit3 =Double.parseDouble(strEdite3);
				 }catch (NumberFormatException e) {
				 strEdite3=null;
				}
				
				}
			});
		   
		   // Dispatches on strType again, and each shape's formula reads exactly the fields its
		   // branch in onCreate made visible, so hidden fields are never checked.
		   btnAnswer.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Validation only checks that each needed field holds a number; negative and zero
				// values are accepted as typed.
				if(strType.equals("Circle")){
					if(strEdite1==null){
						Toast.makeText(AreaFormulaDetail.this, "Enter Value", Toast.LENGTH_LONG).show();
					}else{
						// Example: radius 2 gives 3.14*4 = 12.56; string concatenation prints the
						// double, so whole results show with a trailing ".0".
						double dblCircleAnswer = dblpai*(dbledit1*dbledit1);
						txtAnswer.setText("Area : "+ dblCircleAnswer);
					}
				}else if(strType.equals("Ellipse")){
					// Fields are checked in order, and the first one still null produces the same
					// "Enter Value" toast; any earlier answer stays on screen.
					if(strEdite1==null){
						Toast.makeText(AreaFormulaDetail.this, "Enter Value", Toast.LENGTH_LONG).show();
					}else if(strEdite2==null){
						Toast.makeText(AreaFormulaDetail.this, "Enter Value", Toast.LENGTH_LONG).show();
					}else{
						// Example: inputs 2 and 3 give 3.14*2*3 = 18.84.
						double dblEllipseAnswer= dblpai*dbledit1*dbledit2;
						txtAnswer.setText("Area : "+ dblEllipseAnswer);
					}
					
				}else	if(strType.equals("Parallelogram")){
					if(strEdite1==null){
						Toast.makeText(AreaFormulaDetail.this, "Enter Value", Toast.LENGTH_LONG).show();
					}else if(strEdite2==null){
						Toast.makeText(AreaFormulaDetail.this, "Enter Value", Toast.LENGTH_LONG).show();
					}else{
						// Example: inputs 4 and 2.5 give 10.0.
						double dblParallelogramAnswer =dbledit1*dbledit2;
						txtAnswer.setText("Area : "+ dblParallelogramAnswer);
					}
				}else	if(strType.equals("Rectangle")){
					if(strEdite1==null){
						Toast.makeText(AreaFormulaDetail.this, "Enter Value", Toast.LENGTH_LONG).show();
					}else if(strEdite2==null){
						Toast.makeText(AreaFormulaDetail.this, "Enter Value", Toast.LENGTH_LONG).show();
					}else{
						// Example: inputs 3 and 4 show "Area : 12.0".
						double dblRectangleAnswer= dbledit1*dbledit2;
						txtAnswer.setText("Area : "+ dblRectangleAnswer);
					}
				}else	if(strType.equals("Sector")){
					if(strEdite1==null){
						Toast.makeText(AreaFormulaDetail.this, "Enter Value", Toast.LENGTH_LONG).show();
					}else if(strEdite2==null){
						Toast.makeText(AreaFormulaDetail.this, "Enter Value", Toast.LENGTH_LONG).show();
					}else{
						
						// The first input is squared, multiplied by the second and halved: 2 and 3
						// give 2*2*3/2 = 6.0.
						double dblSectorAnswer=(dbledit1*dbledit1*dbledit2)/2;
						txtAnswer.setText("Area : "+ dblSectorAnswer);
					}
				}else	if(strType.equals("Square")){
					if(strEdite1==null){
						Toast.makeText(AreaFormulaDetail.this, "Enter Value", Toast.LENGTH_LONG).show();
					}else{
						 // Example: input 5 gives 25.0.
						 double dblSquareAnswer=dbledit1 * dbledit1;
						txtAnswer.setText("Area : "+ dblSquareAnswer);
					}
					
				}else	if(strType.equals("Trapezoid")){
					if(strEdite1==null){
						Toast.makeText(AreaFormulaDetail.this, "Enter Value", Toast.LENGTH_LONG).show();
					}else if(strEdite2==null){
						Toast.makeText(AreaFormulaDetail.this, "Enter Value", Toast.LENGTH_LONG).show();
					}else if(strEdite3==null){
						Toast.makeText(AreaFormulaDetail.this, "Enter Value", Toast.LENGTH_LONG).show();
					}else{
						// The first two inputs are summed, multiplied by the third and halved: 3,
						// 5 and 4 give (3+5)*4/2 = 16.0.
						double dblTrapezoidAnswer=((dbledit1+dbledit2)*dbledit3)/2;
						txtAnswer.setText("Area : "+ dblTrapezoidAnswer);
					}
				}else	if(strType.equals("Triangle")){
					if(strEdite1==null){
						Toast.makeText(AreaFormulaDetail.this, "Enter Value", Toast.LENGTH_LONG).show();
					}else if(strEdite2==null){
						Toast.makeText(AreaFormulaDetail.this, "Enter Value", Toast.LENGTH_LONG).show();
					}else{
						 // Example: 6 and 4 give 6*4/2 = 12.0.
						 double dblTriangleAnswer=(dbledit1*dbledit2)/2;
						txtAnswer.setText("Area : "+ dblTriangleAnswer);
					}
				}
			}
		});
		}
}
