/*
 * Holds a row and column; isSamePosition is true only when both match, and false for null.
 */
package com.pelvirex.hindi.varnmala;

class GridPosition {
    int row;
    int column;

    public GridPosition(int row, int column) {
        this.row = row;
        this.column = column;
    }

    public boolean isSamePosition(GridPosition other){
        return other != null && other.row == this.row && other.column == this.column;
    }
}
