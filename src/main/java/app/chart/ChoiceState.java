/*
 * Three-way state; ChartTabAction posts BAN to the activity's expand state.
 */
package app.chart;

public enum ChoiceState {
    NO,
    YES,
    BAN
}
