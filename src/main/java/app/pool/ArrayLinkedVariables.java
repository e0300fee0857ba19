/*
 * Stores the terms of one linear row as a sparse list of (variable id, coefficient) pairs. The
 * list is singly linked through three parallel arrays and kept in ascending id order. Each walk
 * starts at head, follows nextIndices and stops at -1 or after size steps. Slots freed by remove
 * are marked -1 in variables and are reused before the arrays double. Adding a term raises the
 * variable's usageCount and links it to the owning row through addToRow; removing lowers the count
 * and, when the flag is set, calls removeFromRow. Positional reads such as getVariable(i) walk
 * from head on every call.
 */
package app.pool;

import java.util.Arrays;

import text.TextBuilderHelper;

public final class ArrayLinkedVariables implements LinearVariables {

    /**
     * Always equal to the arrays' length: it starts at 8 and doubles together with them when no
     * slot is free.
     */
    public int capacity;

    /**
     * Variable id held by each slot; remove writes -1 here so the slot-finding code can reuse the
     * slot.
     */
    public int[] variables;
    /**
     * Slot of the next node in id order, or -1 after the last node.
     */
    public int[] nextIndices;
    public float[] values;
    /**
     * Slot of the lowest-id node, or -1 when the list is empty.
     */
    public int head;
    /**
     * While not full, this is the highest slot handed out so far, so tail + 1 is the next fresh
     * slot. Once full, it is the slot to try first, and remove points it at the slot it freed.
     */
    public int tail;
    /**
     * Set once tail reaches the last array slot; from then on new terms go to freed slots or to
     * grown arrays.
     */
    public boolean full;
    /**
     * Number of linked nodes; every walk also stops after this many steps.
     */
    public int size;
    public final LinearRow owner;
    /**
     * Its t field is cast to a Variable array and indexed by stored ids to turn them back into
     * Variable objects.
     */
    public final k.g_2 solver;

    public ArrayLinkedVariables(LinearRow row, k.g_2 solver) {
        this.size = 0;
        this.capacity = 8;
        this.variables = new int[8];
        this.nextIndices = new int[8];
        this.values = new float[8];
        this.head = -1;
        this.tail = -1;
        this.full = false;
        this.owner = row;
        this.solver = solver;
    }

    @Override
    public final float getVariableValue(final int n) {
        int head = this.head;
        int n3;
        for (int n2 = 0; head != -1 && n2 < this.size; head = this.nextIndices[head], ++n2) {
            if (n2 == n) {
                n3 = 1;
                return (n3 != 0) ? this.values[head] : 0.0f;
            }
        }
        n3 = 0;
        return (n3 != 0) ? this.values[head] : 0.0f;
    }

    @Override
    public final float updateFromRow(final LinearRow row, final boolean b) {
        final float value = this.get(row.variable);
        this.remove(row.variable, b);
        final LinearVariables arrayRow = row.arrayRow;
        for (int count = arrayRow.getCount(), i = 0; i < count; ++i) {
            final Variable variable = arrayRow.getVariable(i);
            // Going through addVariable means products below the 0.001 threshold are dropped and
            // sums that cancel unlink the term.
            this.addVariable(variable, arrayRow.get(variable) * value, b);
        }
        return value;
    }

    @Override
    public final void addVariable(final Variable variable, final float n, final boolean b) {
        // Amounts within 0.001 of zero are treated as zero, so they change nothing.
        if (n > -0.001f && n < 0.001f) {
            return;
        }
        int i = this.head;
        // An empty list always starts at slot 0.
        if (i == -1) {
            this.head = 0;
            this.values[0] = n;
            this.variables[0] = variable.id;
            this.nextIndices[0] = -1;
            variable.usageCount++;
            variable.addToRow(this.owner);
            this.size++;
            if (!this.full) {
                ++this.tail;
                if (this.tail >= this.variables.length) {
                    this.full = true;
                    this.tail = this.variables.length - 1;
                }
            }
            return;
        }
        // Tracks the last visited node whose id is below the new id, which is the node to insert
        // after; -1 means insert at head.
        int n1 = -1;
        for (int n2 = 0; i != -1 && n2 < this.size; i = this.nextIndices[i], ++n2) {
            final int r = variable.id;
            if (this.variables[i] == r) {
                float sum = this.values[i] + n;
                // A sum that cancels to within 0.001 is snapped to zero and the node is unlinked.
                // For example, 0.5 plus -0.5004 gives -0.0004, which removes the term.
                if (sum > -0.001f && sum < 0.001f) {
                    sum = 0.0f;
                }
                this.values[i] = sum;
                if (sum == 0.0f) {
                    // Because ids ascend, n1 is the node directly before i here, which is what
                    // unlinking needs.
                    if (i == this.head) {
                        this.head = this.nextIndices[i];
                    }
                    else {
                        final int[] nextIndices = this.nextIndices;
                        nextIndices[n1] = nextIndices[i];
                    }
                    // The variable is told it left this row only when b is set; its usage count
                    // drops either way.
                    if (b) {
                        variable.removeFromRow(this.owner);
                    }
                    if (this.full) {
                        this.tail = i;
                    }
                    variable.usageCount--;
                    --this.size;
                }
                return;
            }
            // Nodes are visited in ascending id order, so n1 ends on the immediate predecessor.
            // For example, inserting id 7 into 2, 5, 9 leaves n1 on 5 and gives 2, 5, 7, 9.
            if (this.variables[i] < r) {
                n1 = i;
            }
        }
        // next free slot: after the tail, a freed tail slot, or any freed slot
        int slot = this.tail;
        // When full, tail is reused only if it holds -1; otherwise slot is pushed past the end,
        // which sends control to the scan below.
        if (this.full) {
            if (this.variables[slot] != -1) {
                slot = this.variables.length;
            }
        }
        else {
            slot = this.tail + 1;
        }
        // When slot is past the end but there are fewer nodes than slots, the scan takes the first
        // slot marked -1.
        if (slot >= this.variables.length && this.size < this.variables.length) {
            for (int j = 0; j < this.variables.length; ++j) {
                if (this.variables[j] == -1) {
                    slot = j;
                    break;
                }
            }
        }
        // No free slot was found, so all three arrays double and the new node goes at the old
        // length. Example: with 8 slots in use, slot becomes 8, capacity becomes 16 and tail
        // becomes 7, and the increment below moves tail to 8.
        if (slot >= this.variables.length) {
            slot = this.variables.length;
            this.capacity *= 2;
            this.full = false;
            this.tail = slot - 1;
            this.values = Arrays.copyOf(this.values, this.capacity);
            this.variables = Arrays.copyOf(this.variables, this.capacity);
            this.nextIndices = Arrays.copyOf(this.nextIndices, this.capacity);
        }
        this.variables[slot] = variable.id;
        this.values[slot] = n;
        // Splices the node in after the predecessor, or at head when every existing id is larger.
        if (n1 != -1) {
            this.nextIndices[slot] = this.nextIndices[n1];
            this.nextIndices[n1] = slot;
        }
        else {
            this.nextIndices[slot] = this.head;
            this.head = slot;
        }
        variable.usageCount++;
        variable.addToRow(this.owner);
        ++this.size;
        // While not full, the slot just used was tail + 1, so tail advances to it; when full, tail
        // stays on the reused slot.
        if (!this.full) {
            ++this.tail;
        }
        if (this.tail >= this.variables.length) {
            this.full = true;
            this.tail = this.variables.length - 1;
        }
    }

    @Override
    public final float remove(final Variable variable, final boolean b) {
        int i = this.head;
        int j = 0;
        int n = -1;
        while (i != -1 && j < this.size) {
            if (this.variables[i] == variable.id) {
                if (i == this.head) {
                    this.head = this.nextIndices[i];
                }
                else {
                    this.nextIndices[n] = this.nextIndices[i];
                }
                if (b) {
                    variable.removeFromRow(this.owner);
                }
                --variable.usageCount;
                --this.size;
                // Marks the slot free for reuse by later inserts; the coefficient stays in values
                // and is the value returned.
                this.variables[i] = -1;
                if (this.full) {
                    this.tail = i;
                }
                return this.values[i];
            }
            final int n2 = this.nextIndices[i];
            ++j;
            n = i;
            i = n2;
        }
        return 0.0f;
    }

    @Override
    public final void clear() {
        for (int i = this.head, n = 0; i != -1 && n < this.size; i = this.nextIndices[i], ++n) {
            // Stored ids are turned back into Variable objects through the solver's array, and a
            // null entry is skipped.
            final Variable variable = ((Variable[]) this.solver.t)[this.variables[i]];
            if (variable != null) {
                variable.removeFromRow(this.owner);
            }
        }
        this.head = -1;
        this.tail = -1;
        this.full = false;
        this.size = 0;
    }

    @Override
    public final boolean contains(final Variable variable) {
        if (this.head == -1) {
            return false;
        }
        int n;
        int n2;
        int n3;
        for (n = 0, n2 = this.head; n2 != -1 && n < this.size; n2 = this.nextIndices[n2], ++n) {
            if (this.variables[n2] == variable.id) {
                n3 = 1;
                return n3 != 0;
            }
        }
        n3 = 0;
        return n3 != 0;
    }

    @Override
    public final Variable getVariable(final int n) {
        int head = this.head;
        int n2 = 0;
        while (head != -1 && n2 < this.size) {
            if (n2 == n) {
                return ((Variable[]) this.solver.t)[this.variables[head]];
            }
            head = this.nextIndices[head];
            ++n2;
        }
        return null;
    }

    @Override
    public final void add(final Variable variable, final float n) {
        if (n == 0.0f) {
            this.remove(variable, true);
            return;
        }
        final int head = this.head;
        final LinearRow owner = this.owner;
        if (head == -1) {
            this.head = 0;
            this.values[0] = n;
            this.variables[0] = variable.id;
            this.nextIndices[0] = -1;
            ++variable.usageCount;
            variable.addToRow(owner);
            ++this.size;
            if (!this.full) {
                ++this.tail;
                if (this.tail >= this.variables.length) {
                    this.full = true;
                    this.tail = this.variables.length - 1;
                }
            }
            return;
        }
        int i = head;
        int j = 0;
        int n3;
        for (n3 = -1; i != -1 && j < this.size; i = this.nextIndices[i], ++j) {
            final int[] variables = this.variables;
            final int r = variable.id;
            // For an existing term only the coefficient changes, so the usage count and row links
            // stay as they are.
            if (variables[i] == r) {
                this.values[i] = n;
                return;
            }
            if (this.variables[i] < r) {
                n3 = i;
            }
        }
        // next free slot: after the tail, a freed tail slot, or any freed slot
        int slot = this.tail;
        if (this.full) {
            if (this.variables[slot] != -1) {
                slot = this.variables.length;
            }
        }
        else {
            slot = this.tail + 1;
        }
        if (slot >= this.variables.length && this.size < this.variables.length) {
            for (int k = 0; k < this.variables.length; ++k) {
                if (this.variables[k] == -1) {
                    slot = k;
                    break;
                }
            }
        }
        if (slot >= this.variables.length) {
            slot = this.variables.length;
            this.capacity *= 2;
            this.full = false;
            this.tail = slot - 1;
            this.values = Arrays.copyOf(this.values, this.capacity);
            this.variables = Arrays.copyOf(this.variables, this.capacity);
            this.nextIndices = Arrays.copyOf(this.nextIndices, this.capacity);
        }
        this.variables[slot] = variable.id;
        this.values[slot] = n;
        if (n3 != -1) {
            this.nextIndices[slot] = this.nextIndices[n3];
            this.nextIndices[n3] = slot;
        }
        else {
            this.nextIndices[slot] = this.head;
            this.head = slot;
        }
        ++variable.usageCount;
        variable.addToRow(owner);
        ++this.size;
        if (!this.full) {
            ++this.tail;
        }
        // Marks the list full as soon as every slot holds a node, even before tail reaches the
        // end.
        if (this.size >= this.variables.length) {
            this.full = true;
        }
        if (this.tail >= this.variables.length) {
            this.full = true;
            this.tail = this.variables.length - 1;
        }
    }

    @Override
    public final float get(final Variable variable) {
        int i = this.head;
        int n = 0;
        while (i != -1 && n < this.size) {
            if (this.variables[i] == variable.id) {
                return this.values[i];
            }
            i = this.nextIndices[i];
            ++n;
        }
        return 0.0f;
    }

    @Override
    public final void divideAll(final float n) {
        int i = this.head;
        int n2 = 0;
        while (i != -1 && n2 < this.size) {
            final float[] values = this.values;
            values[i] /= n;
            i = this.nextIndices[i];
            ++n2;
        }
    }

    @Override
    public final void negate() {
        int i = this.head;
        int n = 0;
        while (i != -1 && n < this.size) {
            final float[] values = this.values;
            values[i] *= -1.0f;
            i = this.nextIndices[i];
            ++n;
        }
    }

    @Override
    public final int getCount() {
        return this.size;
    }

    @Override
    public final String toString() {
        final int head = this.head;
        String s = "";
        int n = 0;
        int i = head;
        while (i != -1 && n < this.size) {
            s = TextBuilderHelper.concat(s, " -> ") + this.values[i] + " : " + ((Variable[]) this.solver.t)[this.variables[i]];
            i = this.nextIndices[i];
            ++n;
        }
        return s;
    }

}
