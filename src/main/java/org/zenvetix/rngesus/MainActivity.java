/*
 * Android screen that draws a chosen count of random integers between a minimum and a maximum and
 * shows their sum and the values. A button tap reads three text fields, passes them to getGesus to
 * generate the list, then formats the result with getTotal and getList before hiding the keyboard.
 */
package org.zenvetix.rngesus;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Random;

public class MainActivity extends AppCompatActivity {
    int gen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        final Button button = findViewById(R.id.button);
        final EditText editText2 = findViewById(R.id.editText2);
        final EditText editText3 = findViewById(R.id.editText3);
        editText2.setHint("min");
        editText3.setHint("max");
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final TextView total = findViewById(R.id.Total);
                final TextView results = findViewById(R.id.results);
                final EditText number = findViewById(R.id.editText);
                final EditText min = findViewById(R.id.editText2);
                final EditText max = findViewById(R.id.editText3);
                // Starts empty so that when parsing or generation fails, the total below shows 0
                // and the list is blank instead of stale values.
                ArrayList<Integer> gen = new ArrayList<>();
                if (number != null && max != null && min != null){
                    // Integer.valueOf throws NumberFormatException for blank or non-numeric text,
                    // and nextInt throws when max is below min; both are IllegalArgumentException,
                    // so this one catch handles them.
                    try {
                        gen = getGesus(Integer.valueOf(number.getText().toString()),
                                Integer.valueOf(max.getText().toString()),
                                Integer.valueOf(min.getText().toString()));
                    } catch (IllegalArgumentException e) {
                        Toast toast = Toast.makeText(getApplicationContext(), "Error: Please enter valid Integers.", Toast.LENGTH_LONG);
                        toast.show();
                    }
                }

                total.setText(Integer.toString(getTotal(gen)));
                results.setText(getList(gen));
                hideSoftKeyboard();
            }
        });
    }

    public void selfDestruct(View view) {

    }

    public void hideSoftKeyboard() {
        // Without a focused view there is no window token to hide the keyboard from.
        if(getCurrentFocus() != null) {
            InputMethodManager inputMethodManager = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }

    public void showSoftKeyboard(View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Focus is requested first so the input method attaches to this view before being asked to
        // show.
        view.requestFocus();
        inputMethodManager.showSoftInput(view, 0);
    }

    public ArrayList<Integer> getGesus(int numOfNums, int max, int min){
        Random random = new Random();
        ArrayList<Integer> RNG = new ArrayList<>();
        if (numOfNums == 1){
            // nextInt(max - min + 1) yields 0 to max - min, and adding min shifts it, so min 1 and
            // max 6 give values 1 to 6 inclusive.
            RNG.add(random.nextInt((max - min) + 1) + min);
        }
        else {
            // A zero or negative count skips the loop and returns an empty list.
            for (int count = 0; count < numOfNums; count++) {
                RNG.add(random.nextInt((max - min) + 1) + min);
            }
        }
        return RNG;
    }

    public int getTotal(ArrayList<Integer> nums){
        int total = 0;
        for (int e : nums){
            total += e;
        }
        return total;
    }

    public String getList(ArrayList<Integer> nums){
        String list = "";
        // A single value yields just a space, so it appears only through the total; longer lists
        // become each value plus two spaces, so [3, 7] gives "3  7  ".
        if (nums.size() == 1){
            list = " ";
        }
        else {
            for (int e : nums) {
                list += Integer.toString(e) + "  ";
            }
        }
        return list;
    }
}
