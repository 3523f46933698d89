/* Stand-in for AndEngine's AutoWrap: how a text breaks its lines. */
package org.andengine.entity.text;

public enum AutoWrap {
	NONE, WORDS
}
