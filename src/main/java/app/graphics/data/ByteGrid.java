/*
 * Bundles several unrelated roles in one class, chosen by the mode field: a row-major byte matrix
 * with cell access and a 0/1 text dump, a factory that builds an HttpMediaSource from stored sizes
 * and RequestOptions, a window-insets listener that resizes and pads a view, a holder filled from
 * a State styleable, and plain holders for a byte array or a sparse array. Each constructor fixes
 * mode and the runtime type of data, and every accessor casts data to the type its own role needs.
 * Callers must therefore use only the methods that match the role an instance was built for.
 */
package app.graphics.data;

import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.SparseArray;
import android.util.Xml;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.R;

import constraints.ConstraintSnapshot;

import java.util.ArrayList;

import mediasource.HttpMediaSource;
import mediasource.MediaDataSource;
import mediasource.SourceFactory;

import network.RequestOptions;

import viewinsets.ApplyInsetsListener;
import viewinsets.InsetsSnapshot;

public final class ByteGrid implements ApplyInsetsListener, SourceFactory {
    // Selects which of the roles this instance plays; decides how data, width and height are used.
    public final int mode;
    /**
     * Holds a byte[][] indexed [y][x], a View, a RequestOptions, a ByteGrid[256], an ArrayList, a
     * SparseArray, a raw byte[] or null, depending on which constructor ran.
     */
    public final Object data;
    public int width;
    public int height;

    /**
     * In mode 5 no cells are allocated and height is folded into 1..8: height 13 gives 13 & 7 = 5,
     * and height 16 gives 0, which becomes 8. Any other mode allocates a zero-filled matrix of
     * height rows by width columns.
     */
    public ByteGrid(int width, int height, int mode) {
        this.mode = mode;
        switch (mode) {
            case 5:
                this.data = null;
                this.width = width;
                int i3 = height & 7;
                if (i3 == 0) {
                    i3 = 8;
                }
                this.height = i3;
                break;
            default:
                this.data = new byte[height][width];
                this.width = width;
                this.height = height;
                break;
        }
    }

    /**
     * Mode 5 builds an empty 256-slot ByteGrid table with both sizes zero. Any other mode prepares
     * the factory state, with both sizes set to 8000 for createDataSource to pass on.
     */
    public ByteGrid(int mode) {
        this.mode = mode;
        switch (mode) {
            case 5:
                this.data = new ByteGrid[256];
                width = 0;
                height = 0;
                break;
            default:
                this.data = new RequestOptions(6);
                width = 8000;
                height = 8000;
                break;
        }
    }

    /**
     * Reads the State styleable from the parser's attributes. Attribute index 0 gives a resource
     * id stored in width, which stays 0 if absent. Index 1 gives one stored in height, which stays
     * -1 if absent, and when that id names a layout resource the layout is inflated as a
     * ConstraintLayout and cloned into a ConstraintSnapshot.
     */
    public ByteGrid(Context context, XmlResourceParser xmlParser) {
        this.mode = 4;
        this.data = new ArrayList();
        this.height = -1;
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(Xml.asAttributeSet(xmlParser), R.styleable.State);
        int indexCount = obtainStyledAttributes.getIndexCount();
        for (int i = 0; i < indexCount; i++) {
            int index = obtainStyledAttributes.getIndex(i);
            if (index == 0) {
                this.width = obtainStyledAttributes.getResourceId(index, this.width);
            } else if (index == 1) {
                this.height = obtainStyledAttributes.getResourceId(index, this.height);
                String resourceTypeName = context.getResources().getResourceTypeName(this.height);
                context.getResources().getResourceName(this.height);
                if ("layout".equals(resourceTypeName)) {
                    new ConstraintSnapshot().cloneFrom((ConstraintLayout) LayoutInflater.from(context).inflate(this.height, null));
                }
            }
        }
        // The TypedArray must be recycled only after the last attribute read, which is why this
        // comes after the loop.
        obtainStyledAttributes.recycle();
    }

    /**
     * Keeps the caller's array itself, not a copy, so later writes by the caller show through.
     */
    public ByteGrid(byte[] bytes, int width, int height) {
        this.mode = 6;
        this.data = bytes;
        this.width = width;
        this.height = height;
    }

    /**
     * In mode 2, width is the base view height and height the base top padding;
     * onApplyWindowInsets adds the top inset to each.
     */
    public ByteGrid(int width, int height, View view) {
        this.mode = 2;
        this.width = width;
        this.data = view;
        this.height = height;
    }

    public ByteGrid(int width, int height, SparseArray sparseArray) {
        this.mode = 1;
        this.width = width;
        this.height = height;
        this.data = sparseArray;
    }

    /**
     * The matrix is stored rows first, so y selects the row and x the column; coordinates outside
     * the grid throw ArrayIndexOutOfBoundsException.
     */
    public byte get(int x, int y) {
        return ((byte[][]) this.data)[y][x];
    }

    /**
     * Only the low 8 bits of value are kept: 300 is stored as 44, and 255 as -1.
     */
    public void set(int x, int y, int value) {
        ((byte[][]) this.data)[y][x] = (byte) value;
    }

    /**
     * Stores 1 or 0, the two values that toString prints as digits.
     */
    public void setBit(int x, int y, boolean value) {
        ((byte[][]) this.data)[y][x] = value ? (byte) 1 : (byte) 0;
    }

    @Override
    public MediaDataSource createDataSource() {
        // Needs data to be a RequestOptions, so it works only on instances built by the single-int
        // constructor with a mode other than 5.
        return new HttpMediaSource(this.width, this.height, (RequestOptions) this.data);
    }

    @Override
    public InsetsSnapshot onApplyWindowInsets(View view, InsetsSnapshot windowInsets) {
        int topInset = windowInsets.impl.getInsets(7).top;
        View target = (View) this.data;
        // A negative width leaves the view's height alone; otherwise the height becomes width plus
        // the top inset, so width 56 with an inset of 24 gives 80. setLayoutParams is what makes
        // the changed height take effect in a new layout.
        if (this.width >= 0) {
            target.getLayoutParams().height = this.width + topInset;
            target.setLayoutParams(target.getLayoutParams());
        }
        int paddingLeft = target.getPaddingLeft();
        // Top padding is always reset to height plus the inset, keeping left, right and bottom
        // padding, and the insets go back to the caller as received.
        target.setPadding(paddingLeft, this.height + topInset, target.getPaddingRight(), target.getPaddingBottom());
        return windowInsets;
    }

    @Override
    public String toString() {
        // Only mode 0 renders the matrix. Each cell takes two characters, " 0" or " 1", any other
        // byte prints as two spaces, and each row ends with a newline. A one-row grid holding 1
        // and 5 renders as " 1  " followed by a newline.
        switch (this.mode) {
            case 0:
                StringBuilder sb = new StringBuilder((this.width * 2 * this.height) + 2);
                for (int y = 0; y < this.height; y++) {
                    byte[] row = ((byte[][]) this.data)[y];
                    for (int x = 0; x < this.width; x++) {
                        byte cell = row[x];
                        if (cell == 0) {
                            sb.append(" 0");
                        } else if (cell != 1) {
                            sb.append("  ");
                        } else {
                            sb.append(" 1");
                        }
                    }
                    sb.append('\n');
                }
                return sb.toString();
            default:
                return super.toString();
        }
    }
}
