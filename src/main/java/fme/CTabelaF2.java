package fme;

// vista filtrada própria (ex.: concelhos de um distrito), independente da CTabelaF1 partilhada
class CTabelaF2 extends CTabelaF1
{
	CTabelaF2(CTabela _base)
	{
		super(_base);
		// The "F2" suffix keeps this view's name apart from its base's name.
		name = base.name + "F2";
	}
}
