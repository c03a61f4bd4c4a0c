/*
 * Holds a card's index, image and suit as public fields set by the constructor.
 */
package com.tormerex.carribanpoker.model;

public class Cards {

	
	public int image,suit,index;
       
	public Cards(int index,int image,int suit) {
	    this.index=index;
	    this.image=image;
	    this.suit=suit;
	}
}
