package com.dorsator;

/**
 * Determina a quantidade de padding que um texto preenche
 * @param direita alinhado para a direita, preenchendo o resto vazio a esquerda
 * @param esquerda alinhado para a esquerda, preenchendo o resto vazio a direita
 * @param centro alinhado no centro
 */
public enum Align {

	/**
	 * These values choose which side the remaining empty space goes on when a line is drawn.
	 */
	DIREITA,ESQUERDA,CENTRO;
	
}
