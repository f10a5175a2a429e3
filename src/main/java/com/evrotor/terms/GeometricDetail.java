/*
 * Runs a small calculator for one shape chosen by the "Type" intent extra, which decides which of
 * three number fields are shown, their hints, a formula image and the title. Three text watchers
 * keep shared state: after each edit the field's text is parsed into a double, and its string
 * field stays non-null only while that text parses. The answer button reads this state, checks the
 * fields the chosen shape needs, and either shows a toast naming the first missing one or writes
 * the computed result into the answer view. Every circular formula uses the fixed value 3.14 held
 * in dblpai.
 */
package com.evrotor.terms;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class GeometricDetail extends Activity {
	TextView txtAnswer, txtTitle;
	Button btnAnswer;
	EditText editText1, editText2, editText3;
	// null while the matching field holds no number
	String strEdite1, strType = "";
	String strEdite2;
	String strEdite3;
	/**
	 * Every circular formula below multiplies by this value, so results carry its two-decimal
	 * precision; a radius of 1 gives 3.14 and nothing finer.
	 */
	double dblpai = 3.14;
	/**
	 * These hold the last value that parsed for each field and are not reset when a later parse
	 * fails, which is why the click handler tests the string fields, not these, before computing.
	 */
	double dbledit1 = 0.0;
	double dbledit2 = 0.0;
	double dbledit3 = 0.0;
	ImageView imgFormula;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_geometric_detail);

		// Resizing the window when the keyboard opens keeps the input fields and the answer button
		// laid out in the space that remains.
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

		RelativeLayout ad = (RelativeLayout) findViewById(R.id.ad);
		AdView mAdView = (AdView) findViewById(R.id.adView);
		if (getResources().getString(R.string.ADS_VISIBILITY).equals("YES")) {
			ad.setVisibility(View.VISIBLE);
			AdRequest adRequest = new AdRequest.Builder().build();
			mAdView.loadAd(adRequest);
		} else {
			ad.getLayoutParams().height = 0;
		}

		imgFormula = (ImageView) findViewById(R.id.imgFormula);
		btnAnswer = (Button) findViewById(R.id.btnAnswer);
		txtAnswer = (TextView) findViewById(R.id.txtAnswer);
		txtTitle = (TextView) findViewById(R.id.txtTitle);

		editText1 = (EditText) findViewById(R.id.editText1);
		editText2 = (EditText) findViewById(R.id.editText2);
		editText3 = (EditText) findViewById(R.id.editText3);

		strType = getIntent().getStringExtra("Type");

		Log.d("Type", "" + strType);

		// Each formula reads dbledit1, dbledit2 and dbledit3 from the first, second and third
		// field in that order, so the hints set here fix the meaning: a box takes height, width
		// and length, a frustum takes Radius1, Radius2 and Height.
		if (strType.equals("Cylinder")) {
			editText1.setVisibility(View.VISIBLE);
			editText2.setVisibility(View.VISIBLE);
			// A hidden field keeps whatever it held, but none of the one- or two-field formulas
			// reads dbledit3, so a leftover value there has no effect.
			editText3.setVisibility(View.GONE);
			editText1.setHint("Enter Radius");
			editText2.setHint("Enter Height");
			imgFormula.setImageResource(R.drawable.cylindergeo);
			txtTitle.setText("Cylinder Calculator");
		} else if (strType.equals("Pythagoras")) {
			editText1.setVisibility(View.VISIBLE);
			editText2.setVisibility(View.VISIBLE);
			editText3.setVisibility(View.GONE);
			editText1.setHint("Enter Side a");
			editText2.setHint("Enter Side b");
			imgFormula.setImageResource(R.drawable.pythagoras);
			txtTitle.setText("Pythagoras Calculator");
		} else if (strType.equals("CircularRing")) {
			editText1.setVisibility(View.VISIBLE);
			editText2.setVisibility(View.VISIBLE);
			editText3.setVisibility(View.GONE);
			editText1.setHint("Enter Outer Radius");
			editText2.setHint("Enter Inner Radius");
			imgFormula.setImageResource(R.drawable.circularring);
			txtTitle.setText("CircularRing Calculator");
		} else if (strType.equals("Sphere")) {
			editText1.setVisibility(View.VISIBLE);
			editText2.setVisibility(View.GONE);
			editText3.setVisibility(View.GONE);
			editText1.setHint("Enter Radius");
			imgFormula.setImageResource(R.drawable.sphere);
			txtTitle.setText("Sphere Calculator");
		} else if (strType.equals("Cube")) {
			editText1.setVisibility(View.VISIBLE);
			editText2.setVisibility(View.GONE);
			editText3.setVisibility(View.GONE);
			editText1.setHint("Enter Edge");
			imgFormula.setImageResource(R.drawable.cube);
			txtTitle.setText("Cube Calculator");
		} else if (strType.equals("RectangularBox")) {
			editText1.setVisibility(View.VISIBLE);
			editText2.setVisibility(View.VISIBLE);
			editText3.setVisibility(View.VISIBLE);
			editText1.setHint("Enter Height");
			editText2.setHint("Enter Width");
			editText3.setHint("Enter Length");
			imgFormula.setImageResource(R.drawable.rectanglegeo);
			txtTitle.setText("Rectangle Calculator");
		} else if (strType.equals("RightCircularCone")) {
			editText1.setVisibility(View.VISIBLE);
			editText2.setVisibility(View.VISIBLE);
			editText3.setVisibility(View.GONE);
			editText1.setHint("Enter Radius");
			editText2.setHint("Enter Height");
			imgFormula.setImageResource(R.drawable.rightcirculalarcone);
			txtTitle.setText("RightCircularCone Calculator");

		} else if (strType.equals("FrustumOfCone")) {
			editText1.setVisibility(View.VISIBLE);
			editText2.setVisibility(View.VISIBLE);
			editText3.setVisibility(View.VISIBLE);
			editText1.setHint("Enter Radius1");
			editText2.setHint("Enter Radius2");
			editText3.setHint("Enter Height");
			imgFormula.setImageResource(R.drawable.frustum);
			txtTitle.setText("Frustum Of Cone Calculator");
		}
		// The three watchers only record state and compute nothing; afterTextChanged runs after
		// every edit with the field's full current text, and the result is calculated only when
		// the answer button is pressed.
		editText1.addTextChangedListener(new TextWatcher() {

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				strEdite1 = s.toString();
				try {
					// A parse failure, such as an emptied field or partial input "-" or ".",
					// marks the field as not entered until it holds a number again.
					dbledit1 = Double.parseDouble(strEdite1);
				} catch (NumberFormatException ne) {
					strEdite1 = null;
				}
			}
		});
		// Same parse-or-null handling as the first field, applied to the second input.
		editText2.addTextChangedListener(new TextWatcher() {

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				strEdite2 = s.toString();
				try {
					dbledit2 = Double.parseDouble(strEdite2);
				} catch (NumberFormatException ne) {
					strEdite2 = null;
				}
			}
		});
		// Same handling for the third input, which is shown only for the box and the frustum.
		editText3.addTextChangedListener(new TextWatcher() {

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				strEdite3 = s.toString();
				try {
					dbledit3 = Double.parseDouble(strEdite3);
				} catch (NumberFormatException ne) {
					strEdite3 = null;
				}
			}
		});
		btnAnswer.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Each shape checks its required fields in order and reports only the first one
				// that holds no number.
				if (strType.equals("Cylinder")) {
					if (strEdite1 == null)
						Toast.makeText(GeometricDetail.this, "Enter radious",
								Toast.LENGTH_LONG).show();
					else if (strEdite2 == null)
						Toast.makeText(GeometricDetail.this, "Enter height",
								Toast.LENGTH_LONG).show();
					else {
						// Computes pi times r squared times h: radius 2 and height 3 give 3.14 * 4
						// * 3 = 37.68.
						double dblCylinderAnswer = dblpai * (dbledit1 * dbledit1)
								* dbledit2;
						// String concatenation prints the full double with no rounding and no
						// unit.
						txtAnswer.setText("Area : " + dblCylinderAnswer);
					}
				} else if (strType.equals("Pythagoras")) {
					if (strEdite1 == null)
						Toast.makeText(GeometricDetail.this, "Enter side a",
								Toast.LENGTH_LONG).show();
					else if (strEdite2 == null)
						Toast.makeText(GeometricDetail.this, "Enter side b",
								Toast.LENGTH_LONG).show();
					else {
						// Sum of the squared sides: 3 and 4 give 9 + 16 = 25, and the square root
						// below turns that into 5.
						double dblPythagorasAnswer = (dbledit1 * dbledit1)
								+ (dbledit2 * dbledit2);

						dblPythagorasAnswer = Math.sqrt(dblPythagorasAnswer);
						txtAnswer.setText("Area : " + dblPythagorasAnswer);
					}
				} else if (strType.equals("CircularRing")) {
					if (strEdite1 == null)
						Toast.makeText(GeometricDetail.this,
								"Enter Outer Radious", Toast.LENGTH_LONG)
								.show();
					else if (strEdite2 == null)
						Toast.makeText(GeometricDetail.this,
								"Enter Inner Radious", Toast.LENGTH_LONG)
								.show();
					else {
						// Pi times the difference of the squared outer and inner radii: 3 and 1
						// give 3.14 * (9 - 1) = 25.12.
						double dblCircularRingAnswer = dblpai
								* ((dbledit1 * dbledit1) - (dbledit2 * dbledit2));
						txtAnswer.setText("Area : " + dblCircularRingAnswer);
					}
				} else if (strType.equals("Sphere")) {
					if (strEdite1 == null)
						Toast.makeText(GeometricDetail.this, "Enter Radious",
								Toast.LENGTH_LONG).show();
					else {
						// The product is formed before dividing by 3, so radius 3 gives 4 * 3.14 *
						// 27 / 3 = 113.04.
						double dblSphereAnswer = (4 * dblpai * (dbledit1
								* dbledit1 * dbledit1)) / 3;
						txtAnswer.setText("Area : " + dblSphereAnswer);
					}
				} else if (strType.equals("Cube")) {
					if (strEdite1 == null)
						Toast.makeText(GeometricDetail.this, "Enter Edge",
								Toast.LENGTH_LONG).show();
					else {
						// Edge cubed: an edge of 2 gives 8.
						double dblCubeAnswer = dbledit1 * dbledit1 * dbledit1;
						txtAnswer.setText("Area : " + dblCubeAnswer);
					}
				} else if (strType.equals("RectangularBox")) {
					if (strEdite1 == null)
						Toast.makeText(GeometricDetail.this, "Enter width",
								Toast.LENGTH_LONG).show();
					else if (strEdite2 == null)
						Toast.makeText(GeometricDetail.this, "Enter height",
								Toast.LENGTH_LONG).show();
					else if (strEdite3 == null)
						Toast.makeText(GeometricDetail.this, "Enter length",
								Toast.LENGTH_LONG).show();
					else {
						// Product of the three inputs: 2, 3 and 4 give 24.
						double dblRectangularBoxAnswer = dbledit1 * dbledit2 * dbledit3;
						txtAnswer.setText("Area : " + dblRectangularBoxAnswer);
					}
				} else if (strType.equals("RightCircularCone")) {
					if (strEdite1 == null)
						Toast.makeText(GeometricDetail.this, "Enter Radious",
								Toast.LENGTH_LONG).show();
					else if (strEdite2 == null)
						Toast.makeText(GeometricDetail.this, "Enter Height",
								Toast.LENGTH_LONG).show();
					else {
						// One third of pi times h times r squared: radius 3 and height 4 give 3.14
						// * 4 * 9 / 3 = 37.68.
						double dblRightCircularConeAnswer = (dblpai * dbledit2 * (dbledit1 * dbledit1)) / 3;
						txtAnswer.setText("Area : " + dblRightCircularConeAnswer);
					}
				} else if (strType.equals("FrustumOfCone")) {
					if (strEdite1 == null)
						Toast.makeText(GeometricDetail.this, "Enter Radius1",
								Toast.LENGTH_LONG).show();
					else if (strEdite2 == null)
						Toast.makeText(GeometricDetail.this, "Enter Radius2",
								Toast.LENGTH_LONG).show();
					else if (strEdite3 == null)
						Toast.makeText(GeometricDetail.this, "Enter Height",
								Toast.LENGTH_LONG).show();
					else {
						// Slant length from the radius difference and the height; the difference
						// is squared, so its sign does not matter. Radius1 4, Radius2 1 and Height
						// 4 give sqrt(9 + 16) = 5.
						double dblFrustumOfConeAnswer = dbledit1 - dbledit2;
						dblFrustumOfConeAnswer = Math
								.sqrt(dblFrustumOfConeAnswer
										* dblFrustumOfConeAnswer
										+ (dbledit3 * dbledit3));

						// Lateral surface is pi times (r1 + r2) times the slant: 5 * 5 * 3.14 =
						// 78.5 for the example.
						dblFrustumOfConeAnswer *= (dbledit1 + dbledit2) * dblpai;

						// Area of the two end discs: 3.14 * (16 + 1) = 53.38 for the example.
						double dblFrustumOfConeDiscs = dblpai
								* ((dbledit1 * dbledit1) + (dbledit2 * dbledit2));

						// Lateral surface plus both discs: 78.5 + 53.38 = 131.88.
						dblFrustumOfConeAnswer = dblFrustumOfConeAnswer
								+ dblFrustumOfConeDiscs;

						txtAnswer.setText("Area : " + dblFrustumOfConeAnswer);
					}
				}
			}
		});
	}
}
