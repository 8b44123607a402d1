package com.torrenix.ui.daily;

import app.bill.Bill;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;

import androidx.core.view.ViewGroupKt;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.hg.moneymanager.budgetapp.R;

import app.bookkeeping.daily.KeyboardListener;

import app.util.AppHelpers;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormatSymbols;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;
import java.util.Stack;
import java.util.regex.Pattern;

/**
 * Custom View for the Calculator keyboard input View.
 */
public final class DailyInputView extends ConstraintLayout implements View.OnClickListener {
    // Fields
    public MaterialTextView amountDisplay;
    public MaterialTextView amountSubDisplay;
    public KeyboardListener keyboardListener;
    public FragmentManager fragmentManager;

    public ConstraintLayout keyboard;
    public Bill item = new Bill();

    public final String addOperator = "+", subtractOperator = "-", multiplyOperator = "\u00D7", divideOperator = "\u00F7";
    public final String openParenthesis = "(", closeParenthesis = ")";
    public final String decimalSeparator = ".";
    /**
     * Holds the typed expression as string tokens in entry order: numbers, possibly still ending
     * with ".", and operator symbols. Every part of this class reads it as a list of Strings.
     */
    public final Stack operationStack = new Stack();

    /** A number as the keypad builds it: "12", "12." or "12.5", and "-2" for a negative result. */
    private static final Pattern NUMBER = Pattern.compile("-?\\d+(\\.\\d*)?");

    // functions

    /**
     * Default Constructor required for every view
     * @param context Context for the view.
     * @param attrs   Attributes from the layout.
     */
    public DailyInputView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        // The number keyboard
        View temp = this.findViewById(R.id.daily_keyboard);
        keyboard = (ConstraintLayout) temp;

        ((MaterialButton) keyboard.findViewById(R.id.keyboard_decimal)).setText(
                String.valueOf(DecimalFormatSymbols.getInstance().getMonetaryDecimalSeparator()));

        // Buttons sit either directly in the keyboard or one level deeper in a group
        Iterator iterator = ViewGroupKt.getChildren(keyboard).iterator();
        while (iterator.hasNext()) {
            View topLevel = (View) iterator.next();
            if (topLevel instanceof MaterialButton) {
                topLevel.setOnClickListener(this);
            } else if (topLevel instanceof ViewGroup) {
                Iterator childIterator = ViewGroupKt.getChildren((ViewGroup) topLevel).iterator();
                while (childIterator.hasNext()) {
                    View mostView = (View) childIterator.next();

                    if (mostView instanceof MaterialButton) {
                        mostView.setOnClickListener(this);
                    }
                }
            }
        }
    }

    /**
     * Used to check if a given string is numeric.
     *
     * @param str String to be checked.
     * @return True if the string is number, else returns false.
     */
    public static boolean isNumeric(final String str) {
        // A string must match the number pattern and also parse as a float. A regex match alone is
        // not enough, and null or bad input gives false.
        Float parsedFloat = null;
        try {
            if (NUMBER.matcher(str).matches()) {
                parsedFloat = Float.parseFloat(str);
            }
        } catch (NumberFormatException nfe) {
            // not a number
        }
        return parsedFloat != null;
    }

    /**
     * Operator Priority for BODMAS calculations.
     *
     * @param sign Operator sought for the priority.
     * @return priority value of the operator.
     */
    public final int getOperatorPriority(final String sign) {
        if (Objects.equals(sign, addOperator)) {
            return 1;
        } else if (Objects.equals(sign, subtractOperator)) {
            return 2;
        } else if (Objects.equals(sign, multiplyOperator)) {
            return 3;
        } else if (Objects.equals(sign, divideOperator)) {
            return 3;
        } else {
            return 5;
        }
    }

    /**
     * Used to push an operator into the operation stack.
     *
     * @param operator Operator to be pushed in
     */
    public final void pushOperator(final String operator) {
        // An operator is only taken after something has been typed. After a number it is appended.
        // After another operator it replaces it, so "5+" then "×" gives "5×".
        if(!operationStack.isEmpty()) {
            String cur = (String) operationStack.peek();
            String str = cur;
            if (isNumeric(str)) {
                operationStack.push(operator);
                int size = operationStack.size();
                refreshDisplay();
            } else {
                String cur1 = (String) operationStack.peek();
                String str1 = cur1;
                if (isOperator(str1)) {
                    operationStack.pop();
                    operationStack.push(operator);
                    refreshDisplay();
                }
            }
        }
    }

    /**
     * Checks whether a token is an operator or a parenthesis.
     *
     * @param string Token which is to be checked.
     * @return True if the string passed is an operator, else returns false.
     */
    public final boolean isOperator(final String string) {
        if (Objects.equals(string, addOperator) || Objects.equals(string, subtractOperator)
                || Objects.equals(string, multiplyOperator) || Objects.equals(string,
                divideOperator) || Objects.equals(string, openParenthesis) || Objects.equals(string, closeParenthesis)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns the evaluated Amount of the input being typed.
     *
     * @param operationStack Stack containing the amount input being typed.
     * @return Formatted amount string to display.
     */
    public final String evaluate(final Stack operationStack) {
        LinkedList postFix = new LinkedList();
        Stack tmpst = new Stack();
        tmpst.addAll(operationStack);

        // trailing operators are ignored
        while (!tmpst.isEmpty()) {
            String topStr = (String) tmpst.peek();
            if (!isOperator(topStr)) {
                break;
            }
            tmpst.pop();
        }

        postFix.addAll(tmpst);

        // convert the infix tokens to postfix order
        Stack output = new Stack();
        Stack operStack = new Stack();
        for (Object token : postFix) {
            String topElement = (String) token;
            if (isOperator(topElement)) {
                if (Objects.equals(topElement, closeParenthesis)) {
                    while (!operStack.isEmpty() && !Objects.equals(operStack.peek(), openParenthesis)) {
                        output.push(operStack.pop());
                    }

                    // Pops the matching "(", or pops an empty stack if none exists, which throws
                    // EmptyStackException.
                    operStack.pop();
                } else {
                    while (!operStack.isEmpty() && getOperatorPriority((String) operStack.peek())
                            >= getOperatorPriority(topElement)) {
                        output.push(operStack.pop());
                    }

                    operStack.push(topElement);
                }
            } else {
                output.push(topElement);
            }
        }

        while (!operStack.isEmpty()) {
            output.push(operStack.pop());
        }

        // evaluate the postfix tokens
        Stack result = new Stack();
        // Works from the bottom as a queue. Operators that find fewer than two operands are
        // skipped, not treated as errors.
        while (!output.isEmpty()) {
            String bottom = (String) output.remove(0);
            if (!isOperator(bottom)) {
                result.push(bottom);
            } else if (result.size() > 1) {
                String elem2 = (String) result.pop();
                String elem1 = (String) result.pop();
                BigDecimal valueOne = new BigDecimal(elem1);
                BigDecimal valueTwo = new BigDecimal(elem2);
                BigDecimal tempVal;
                if (Objects.equals(bottom, addOperator)) {
                    tempVal = valueOne.add(valueTwo);
                } else if (Objects.equals(bottom, subtractOperator)) {
                    tempVal = valueOne.subtract(valueTwo);
                } else if (Objects.equals(bottom, multiplyOperator)) {
                    tempVal = valueOne.multiply(valueTwo);
                } else if (Objects.equals(bottom, divideOperator)) {
                    // division by zero yields zero
                    if (valueTwo.compareTo(BigDecimal.ZERO) == 0) {
                        tempVal = BigDecimal.ZERO;
                    } else {
                        // Each division is rounded to 2 places HALF_UP, so 10÷3 gives 3.33, and
                        // later steps use that rounded value.
                        tempVal = valueOne.divide(valueTwo, 2, RoundingMode.HALF_UP);
                    }
                } else {
                    tempVal = BigDecimal.ZERO;
                }

                result.push(AppHelpers.trimDecimal(tempVal));
            }
        }

        if (result.isEmpty()) {
            return "0";
        }
        // Gives the first value left. Extra leftover operands are ignored.
        return (String) result.elementAt(0);
    }

    /**
     * Tells the KeyboardListener whether the
     * current result is a non-zero number.
     */
    public final void notifyResultListener() {
        boolean shouldShow = false;

        // evaluate the current input
        String result = evaluate(this.operationStack);
        if (this.keyboardListener != null) {
            // check for result
            if (isNumeric(result)) {
                // The sign is dropped, so a negative result such as "3-5" still counts as
                // non-zero.
                double amount = Math.abs(Double.parseDouble(result));
                shouldShow = amount > 0;
            }
            this.keyboardListener.updateKeyboardToggle(shouldShow);
        }
    }

    /**
     * Refreshes the user tapped input data
     */
    public final void refreshDisplay() {
        // actual text
        String actualText = "";

        LinkedList postFix = new LinkedList();
        postFix.addAll(operationStack);

        for (Object o : postFix) {
            String itemValue = (String) o;
            if (StringsKt.toBigDecimalOrNull(itemValue) != null) {
                // A number ending with the separator, such as "12.", is shown as the whole part
                // plus the locale's monetary separator, so the trailing dot stays visible.
                if (itemValue.endsWith(decimalSeparator)) {
                    // keep the separator the user just typed
                    String value = AppHelpers.formatDecimal(new BigDecimal(itemValue), 0);
                    char monetarySep = DecimalFormatSymbols.getInstance().getMonetaryDecimalSeparator();
                    itemValue = value + monetarySep;
                } else {
                    int pScale = 0;
                    if (itemValue.contains(decimalSeparator)) {
                        List parts = Arrays.asList(itemValue.split(Pattern.quote(decimalSeparator)));
                        // The scale is the count of decimals typed: 2 for "123.45".
                        pScale = ((String) CollectionsKt.last(parts)).length();
                    }
                    itemValue = AppHelpers.formatDecimal(new BigDecimal(itemValue), pScale);
                }
            }
            actualText = actualText + itemValue;
        }

        String evalResult = evaluate(operationStack);

        // amountDisplay and amountSubDisplay must be set before any key press, or this method
        // throws.
        CharSequence dataStr = AppHelpers.formatCurrencyDefault(new BigDecimal(evalResult), false, 6);

        TextView display = this.amountDisplay;
        display.setText(dataStr);

        if (actualText.length() == 0) {
            this.amountSubDisplay.setVisibility(View.GONE);
        } else {
            // The sub-display shows the typed expression followed by "=". It is hidden when
            // nothing is typed.
            this.amountSubDisplay.setText(actualText + "=");
            this.amountSubDisplay.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Default Click Listener for Keyboard events.
     *
     * @param v View to which the click event is attached.
     */
    @Override
    public final void onClick(View v) {
        boolean hasOneInput = true;
        switch (v.getId()) {
            // Addition/Subtraction/Multiply/Divide
            case R.id.keyboard_add:
                pushOperator(addOperator);
                break;
            case R.id.keyboard_subtract:
                pushOperator(subtractOperator);
                break;
            case R.id.keyboard_multipy:
                pushOperator(multiplyOperator);
                break;
            case R.id.keyboard_division:
                pushOperator(divideOperator);
                break;

            // Decimal
            case R.id.keyboard_decimal:
                if (this.operationStack.isEmpty()) {
                    // A separator typed first starts the number as "0." so the token still parses
                    // as numeric.
                    this.operationStack.push("0" + decimalSeparator);
                    this.refreshDisplay();
                } else {
                    if (!this.operationStack.isEmpty()) {
                        String cur = (String) this.operationStack.peek();
                        String str = cur;
                        boolean allowed = isNumeric(str);
                        if (allowed) {
                            String cur1 = (String) this.operationStack.peek();
                            String str1 = cur1;
                            // A second separator in the same number is ignored.
                            allowed = !str1.contains(decimalSeparator);
                            if (allowed) {
                                this.operationStack.push((String) this.operationStack.pop() + decimalSeparator);
                                this.refreshDisplay();
                            }
                        }
                    }
                }
                break;

            //  Backspace and others
            case R.id.keyboard_backspace:
                if (!this.operationStack.isEmpty()) {
                    String cur = (String) this.operationStack.pop();
                    // Removes the last character of the top token. If that leaves it empty, the
                    // token is dropped.
                    String currentOp = cur.substring(0, cur.length() - 1);
                    if (currentOp.length() <= 0) {
                        hasOneInput = false;
                    }

                    if (hasOneInput) {
                        this.operationStack.push(currentOp);
                    }

                    this.refreshDisplay();
                }

                break;

            // Number pressed
            default:
                MaterialButton numInput = (MaterialButton) v;
                CharSequence text = numInput.getText();
                Stack tmp1 = new Stack();
                boolean shouldAdd = false;
                // A digit starts a new token when the stack is empty, or when the top is an
                // operator with a number below it. Otherwise it is appended to the top token. A
                // lone operator left after backspacing the number before it is popped and
                // extended.
                if (!this.operationStack.empty()) {
                    tmp1.addAll(this.operationStack);
                    String cur = (String) tmp1.pop();
                    String seg = cur;
                    boolean numeric = isNumeric(seg);
                    if (!numeric && !tmp1.isEmpty()) {
                        String cur1 = (String) tmp1.pop();
                        String seg1 = cur1;
                        numeric = isNumeric(seg1);
                        shouldAdd = numeric;
                    }
                } else {
                    shouldAdd = true;
                }

                if (shouldAdd) {
                    operationStack.push(text.toString());
                } else {
                    String cur = (String) operationStack.pop();
                    String currentOp = cur;
                    // at most 10 integer characters and 2 decimal places
                    boolean keepAsIs = false;
                    // Caps input: whole numbers stop at 10 characters, and decimals stop at 2
                    // places after the separator. A number with a decimal part has no limit on its
                    // integer digits.
                    if (currentOp.contains(decimalSeparator) || currentOp.length() >= 10) {
                        if (!currentOp.contains(decimalSeparator)) {
                            keepAsIs = true;
                        } else {
                            CharSequence tempStr = currentOp.subSequence(
                                    currentOp.indexOf(decimalSeparator), currentOp.length());
                            if (tempStr.toString().startsWith(decimalSeparator)) {
                                tempStr = tempStr.subSequence(decimalSeparator.length(), tempStr.length());
                            } else {
                                tempStr = tempStr.subSequence(0, tempStr.length());
                            }

                            if (tempStr.length() >= 2) {
                                keepAsIs = true;
                            }
                        }
                    }

                    if (keepAsIs) {
                        this.operationStack.push(currentOp);
                    } else {
                        String newOp;
                        // A lone "0" is replaced, not extended, so no leading zero is kept.
                        if (Objects.equals(currentOp, "0")) {
                            newOp = text.toString();
                        } else {
                            newOp = currentOp + text;
                        }
                        this.operationStack.push(newOp);
                    }
                }
                this.refreshDisplay();
                int size = operationStack.size();
                break;


        }
        // Runs after every key, including ignored ones, so the listener always sees the current
        // result.
        this.notifyResultListener();
    }

    public final MaterialTextView getAmountDisplay() {
        return amountDisplay;
    }

    /**
     * Setter
     *
     * @param amountDisplay View showing the evaluated amount.
     */
    public final void setAmountDisplay(MaterialTextView amountDisplay) {
        this.amountDisplay = amountDisplay;
    }

    public final MaterialTextView getAmountSubDisplay() {
        return amountSubDisplay;
    }

    /**
     * Setter
     *
     * @param amountSubDisplay View showing the typed expression.
     */
    public final void setAmountSubDisplay(MaterialTextView amountSubDisplay) {
        this.amountSubDisplay = amountSubDisplay;
    }

    /**
     * Returns the current evaluated result.
     *
     * @return Evaluated Amount.
     */
    public final String getCurrentResult() {
        return evaluate(operationStack);
    }

    /**
     * Listener for the Keyboard Events.
     *
     * @return Returns the active keyboard listener.
     */
    public final KeyboardListener getKeyboardListener() {
        return keyboardListener;
    }

    /**
     * Setter
     *
     * @param keyboardListener Listener for the keyboard events.
     */
    public final void setKeyboardListener(KeyboardListener keyboardListener) {
        this.keyboardListener = keyboardListener;
    }

    /**
     * Getter
     *
     * @return Returns the active item.
     */
    public final Bill getItem() {
        return item;
    }

    /**
     * Setter
     *
     * @param item Item being edited.
     */
    public final void setItem(Bill item) {
        this.item = item;
    }

    /**
     * Takes the bill being edited and puts its amount, without sign, on the keypad.
     *
     * @param item Item being edited.
     */
    public final void bindItem(Bill item) {
        setItem(item);
        BigDecimal amount = new BigDecimal(item.getAmount()).abs();
        if (amount.compareTo(BigDecimal.ZERO) != 0) {
            operationStack.push(AppHelpers.trimDecimal(amount));
        }
        refreshDisplay();
        notifyResultListener();
    }

    /**
     * Getter
     *
     * @return The fragment manager set on this view.
     */
    public final FragmentManager getFragmentManager() {
        return fragmentManager;
    }

    /**
     * Setter
     *
     * @param fragmentManager Fragment manager for this view.
     */
    public final void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

}
