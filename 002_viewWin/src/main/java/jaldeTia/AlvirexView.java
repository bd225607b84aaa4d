package jaldeTia;

import controlli.AlvirexControllo;

import zaldaNo.AlvirexModel;

/**
 * Interfaccia dei controlli legati a un modello di campo: il controllo riceve il modello
 * con setAlvirexModel, tiene l'elenco dei controlli formali che lo riguardano e mostra o
 * nasconde lo stato di errore.
 */
public interface AlvirexView {
	void setAlvirexModel(AlvirexModel model);
	/**
	 * add and remove keep the list of formal checks that concern this control's field.
	 */
	void add(AlvirexControllo controllo);
	void remove(AlvirexControllo controllo);
	void removeAllListeners();
	void showErrors();
	void hideErrors();
}
