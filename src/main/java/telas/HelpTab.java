/*
 * Help sections, one per tab button; TelaHelp.selectedSection holds the current one.
 */
package telas;

enum HelpTab { HOWTOPLAY, TOWERS, CREATURES, SPELLS, TERRAIN, GENERAL }
