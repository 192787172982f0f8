/*
 * Holds a promoter's size choice as option field "dimensao", whose four values are bound to four
 * check boxes on IdProm_3 plus a clearing box. The no-argument constructor uses the registered
 * page with tab_index 0; the second lets several records share one page, each with its own index.
 * validar requires a choice and, for an index above 0, compares it with the dimensao column of row
 * tab_index-1 of CBData.ListaCoop.
 */
package fme;

class CBRegisto_Dimensao extends CBRegisto {
	
	// PAGINA DE INTERFACE
	Frame_IdProm_3 IdProm_3;
	public String getPagina() { return "IdProm_3"; }	
	
	int tab_index; // Index da tabela devido a ter varios registos de dimensao na mesma pagina
	
	CBRegisto_Dimensao() {
		IdProm_3 = (Frame_IdProm_3) fmeApp.Paginas.getPage("IdProm_3");
		tab_index = 0;  
		if (IdProm_3==null) return;
		initialize();
	}
	
	CBRegisto_Dimensao(Frame_IdProm_3 p, int idx) {
		IdProm_3 = p;
		tab_index = idx;  
		initialize();
	}

	void initialize() {
		tag = "Dimensao";
		started = true;
		String[] opt_vl = {"1","2","3","4"};
		CHCampo_Opt opt_dim = new CHCampo_Opt("dimensao",opt_vl,this);
		opt_dim.addComponent(IdProm_3.getJCheckBox_Micro());
		opt_dim.addComponent(IdProm_3.getJCheckBox_Pequena());
		opt_dim.addComponent(IdProm_3.getJCheckBox_Media());
		opt_dim.addComponent(IdProm_3.getJCheckBox_NaoPME());
		opt_dim.dummy = IdProm_3.jCheckBox_DimensaoClear;
		Campos.add(opt_dim);
	}

	boolean is_pme() {
		if (!started) return false;
		// Values 1, 2 and 3 count as PME; value 4, an empty choice or an unstarted record return
		// false.
		if (getByName("dimensao").v.matches("1|2|3")) return true;
		return false;
	}
	
	CHValid_Grp validar(CHValid_Grp err_list, String cp) {
		String titulo = "Escalão dimensional do Promotor";
		// A non-empty cp is appended to the group title.
		if (cp.length()>0) titulo += cp;
		if (err_list==null)
			err_list = new CHValid_Grp(this,titulo); // torna nao nulo se receber nulo
		extract();
		// Extra records still fully empty are skipped, while record 0 is always checked.
		if (isEmpty() && tab_index>0) {
			// registos adicionais ainda vazios nao sao validados
			return err_list;
		}
		if (getByName("dimensao").isEmpty()) 
			err_list.add_msg(new CHValid_Msg("dimensao","Dimensão - %o"));
		else if (tab_index>0) {
			// Record 1 compares with ListaCoop row 0; a blank value there skips the comparison.
			String dim = CBData.ListaCoop.getColValue("dimensao",tab_index-1);
			if (!dim.equals("") && !dim.equals(getByName("dimensao").v))
				err_list.add_msg(new CHValid_Msg("dimensao","Dimensão - difere da selecionada na Lista de Empresas"));
		}
		return err_list;		
	}	
	
}
