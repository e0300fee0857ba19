/*
 * Represents one equation of a linear system: an optional pivot variable, a constant, and a sparse
 * set of weighted terms held in an ArrayLinkedVariables. The builders fill the terms and the
 * constant from three variables and a signed amount. setPivot re-solves the row for a chosen
 * variable. substituteVariable and updateFromRow fold in known values or other rows' definitions,
 * and flag the row and the EquationSystem once no terms remain. Every term change goes through
 * arrayRow, which keeps the variables' row links in step.
 */
package app.pool;

import java.util.ArrayList;

import text.TextBuilderHelper;

public class LinearRow {
    /**
     * Pivot this row defines, or null while the row has none.
     */
    public Variable variable = null;
    public float constant = 0.0f;
    public final ArrayList variables = new ArrayList();
    /**
     * Set once substitution leaves the row with no terms.
     */
    public boolean isSimple = false;
    public LinearVariables arrayRow;

    public LinearRow(k.g_2 solver) {
        this.arrayRow = new ArrayLinkedVariables(this, solver);
    }

    /**
     * Adds the error variable from the first createErrorVariable(i) call with coefficient 1, and
     * the one from the second call with -1.
     */
    public final void addSingleError(final EquationSystem system, final int i) {
        this.arrayRow.add(system.createErrorVariable(i), 1.0f);
        this.arrayRow.add(system.createErrorVariable(i), -1.0f);
    }

    /**
     * Fills the terms from the sign of i, and the constant becomes |i|. For i >= 0 the terms are
     * -target + left + right; for i < 0 every sign flips, so i = -3 gives constant 3 with target -
     * left - right. With i = 0 the constant is left as it was.
     */
    public final void createRowGreaterThan(final Variable target, final Variable left, final Variable right, final int i) {
        boolean b;
        int n;
        if (i != 0) {
            if (i < 0) {
                n = i * -1;
                b = true;
            }
            else {
                b = false;
                n = i;
            }
            this.constant = (float)n;
        }
        else {
            b = false;
        }
        if (!b) {
            this.arrayRow.add(target, -1.0f);
            this.arrayRow.add(left, 1.0f);
            this.arrayRow.add(right, 1.0f);
            return;
        }
        this.arrayRow.add(target, 1.0f);
        this.arrayRow.add(left, -1.0f);
        this.arrayRow.add(right, -1.0f);
    }

    /**
     * Uses the same scheme as createRowGreaterThan with right's sign reversed. For i >= 0 the
     * terms are -target + left - right, and for i < 0 they are target - left + right. The constant
     * is |i| unless i is 0.
     */
    public final void createRowLowerThan(final Variable target, final Variable left, final Variable right, final int i) {
        boolean b;
        int n;
        if (i != 0) {
            if (i < 0) {
                n = i * -1;
                b = true;
            }
            else {
                b = false;
                n = i;
            }
            this.constant = (float)n;
        }
        else {
            b = false;
        }
        if (!b) {
            this.arrayRow.add(target, -1.0f);
            this.arrayRow.add(left, 1.0f);
            this.arrayRow.add(right, -1.0f);
            return;
        }
        this.arrayRow.add(target, 1.0f);
        this.arrayRow.add(left, -1.0f);
        this.arrayRow.add(right, 1.0f);
    }

    public Variable pickPivot(final boolean[] array) {
        return this.getPivotCandidate(array, null);
    }

    public boolean isEmpty() {
        return this.variable == null && this.constant == 0.0f && this.arrayRow.getCount() == 0;
    }

    /**
     * Scans the terms in list order for the most negative coefficient among variables of type 3 or
     * 4 that are not flagged in array by id and are not exclude. A null array filters nothing,
     * ties keep the first one found, and null is returned when there is no candidate. Example:
     * coefficients -2 (type 3), -5 (type 4) and -5 (type 3) pick the type-4 variable. Each
     * getVariableValue and getVariable call walks the list, so the scan is quadratic in the term
     * count.
     */
    public final Variable getPivotCandidate(final boolean[] array, final Variable exclude) {
        Variable variable = null;
        final int count = this.arrayRow.getCount();
        float n = 0.0f;
        int i = 0;
        Variable variable2 = variable;
        while (i < count) {
            final float variableValue = this.arrayRow.getVariableValue(i);
            if (variableValue < 0.0f) {
                variable = this.arrayRow.getVariable(i);
                if ((array == null || !array[variable.id]) && variable != exclude) {
                    final int type = variable.type;
                    if ((type == 3 || type == 4) && variableValue < n) {
                        variable2 = variable;
                        n = variableValue;
                    }
                }
            }
            ++i;
        }
        return variable2;
    }

    /**
     * Acts only on a variable with isFinalValue set: its coefficient times computedValue is added
     * to the constant and its term is dropped. Example: constant 1 with terms 2x + y, and x
     * computed as 3, gives constant 7 with terms y.
     */
    public final void substituteVariable(final EquationSystem system, final Variable variable, final boolean b) {
        if (variable != null && variable.isFinalValue) {
            final float value = this.arrayRow.get(variable);
            this.constant = variable.computedValue * value + this.constant;
            this.arrayRow.remove(variable, b);
            if (b) {
                variable.removeFromRow(this);
            }
            // With no terms left the row holds just a constant, which is flagged on both the row
            // and the system.
            if (this.arrayRow.getCount() == 0) {
                this.isSimple = true;
                system.hasSimpleDefinition = true;
            }
        }
    }

    /**
     * Replaces row.variable in this row with row's definition. arrayRow merges row's terms scaled
     * by this row's coefficient c for that variable, and the constant grows by row.constant * c.
     * Example: constant 1 with term 2x, and row x = 5 + z, gives constant 11 with term 2z.
     */
    public void updateFromRow(final EquationSystem system, final LinearRow row, final boolean b) {
        final float value = this.arrayRow.updateFromRow(row, b);
        this.constant = row.constant * value + this.constant;
        if (b) {
            row.variable.removeFromRow(this);
        }
        // Unlike substituteVariable, setting the simple flag here also requires a pivot.
        if (this.variable != null && this.arrayRow.getCount() == 0) {
            this.isSimple = true;
            system.hasSimpleDefinition = true;
        }
    }

    @Override
    public String toString() {
        String result = TextBuilderHelper.concat(this.variable == null ? "0" : "" + this.variable, " = ");
        int n;
        if (this.constant != 0.0f) {
            result = result + this.constant;
            n = 1;
        }
        else {
            n = 0;
        }
        for (int count = this.arrayRow.getCount(), i = 0; i < count; ++i) {
            final Variable term = this.arrayRow.getVariable(i);
            if (term != null) {
                float amount = this.arrayRow.getVariableValue(i);
                if (amount != 0.0f) {
                    final String name = term.toString();
                    if (n == 0) {
                        if (amount < 0.0f) {
                            result = result + "- ";
                            amount *= -1.0f;
                        }
                    }
                    else if (amount > 0.0f) {
                        result = result + " + ";
                    }
                    else {
                        result = result + " - ";
                        amount *= -1.0f;
                    }
                    // a factor of one is not printed
                    final StringBuilder sb = new StringBuilder();
                    if (amount != 1.0f) {
                        sb.append(result);
                        sb.append(amount);
                        result = " ";
                    }
                    result = StringAppender.append(sb, result, name);
                    n = 1;
                }
            }
        }
        return n == 0 ? TextBuilderHelper.concat(result, "0.0") : result;
    }

    /**
     * Re-solves the row for pivot. A current pivot first goes back into the terms with coefficient
     * -1 and has its definitionId reset. Then pivot's coefficient c is removed and the constant
     * and all terms are divided by -c. Example: pivot x with constant 4 and terms 2y - 2z, then
     * setPivot(z), gives terms 2y - 2z - x and c = -2, so the row becomes z = 2 + y - 0.5x.
     */
    public final void setPivot(final Variable pivot) {
        final Variable variable = this.variable;
        if (variable != null) {
            this.arrayRow.add(variable, -1.0f);
            this.variable.definitionId = -1;
            this.variable = null;
        }
        final float n = this.arrayRow.remove(pivot, true) * -1.0f;
        this.variable = pivot;
        // A removed coefficient of -1 already leaves the row solved for pivot, so the division is
        // skipped.
        if (n == 1.0f) {
            return;
        }
        this.constant /= n;
        this.arrayRow.divideAll(n);
    }
}
