/*
 * Mutable board cell; two cells match when their result word indices are equal, and text is the
 * shown label.
 */
package com.pelvirex.varnmalamatch;

public class Cell {

	public int result;
	public String text;
	public boolean isText;

	public Cell(int result, String text, boolean isText) {
		this.result = result;
		this.text = text;
		this.isText = isText;
	}

	@Override
	public String toString() {
		return "Cell [result=" + result + ", string=" + text + ", isText=" + isText
				+ "]";
	}
}
