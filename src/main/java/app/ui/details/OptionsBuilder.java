package app.ui.details;

/**
 * Mutable holder of seven public flags, all false by default. Setters return this so calls chain.
 * DetailsFragment reads optionD to decide whether the record button shows.
 */
public class OptionsBuilder
{

    public boolean optionA;
    public boolean optionB;
    public boolean optionC;
    public boolean optionD;
    public boolean optionE;
    public boolean optionF;
    public boolean optionG;

    public OptionsBuilder()
    {
    }

    public OptionsBuilder setOptionA(boolean flag)
    {
        optionD = flag;
        return this;
    }

    public OptionsBuilder setOptionB(boolean flag)
    {
        optionB = flag;
        return this;
    }

    public OptionsBuilder setOptionC(boolean flag)
    {
        optionF = flag;
        return this;
    }

    public OptionsBuilder setOptionD(boolean flag)
    {
        optionA = flag;
        return this;
    }

    public OptionsBuilder setOptionE(boolean flag)
    {
        optionC = flag;
        return this;
    }

    public OptionsBuilder setOptionF(boolean flag)
    {
        optionE = flag;
        return this;
    }

    public OptionsBuilder setOptionG(boolean flag)
    {
        optionG = flag;
        return this;
    }
}
