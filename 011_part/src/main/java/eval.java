import java.io.IOException;
import java.io.StreamTokenizer;
import java.io.StringReader;

public class eval
{
   /**
    * result holds the formatted text of doubleResult. error and errorMsg also report problems from
    * the gamma routines and solve().
    */
   public String result;
   public double doubleResult;
   public boolean error;
   public String errorMsg;
   

   // eval.eval(String)
   //
   //************************************************************************

   public void eval(String s)
   {
      // result, error and errorMsg are reset on every call. doubleResult keeps its old value when
      // no parse runs, as with empty input.
      result = ""; 
      error = false;
      errorMsg = "";
      
      String t;
      t = s.toLowerCase();
      
      // t is lowercased first, so upper-case letters are checked and parsed like lower-case ones.
      if(badChars(t)) 
      {
         errorMsg = "Syntax error";
      }
      else if (!s.equals(""))
      {
         // preParse() reads t.charAt(0), so it may run only on non-empty input.
         t = preParse(t);
         if(parenBalanced(t))
         {
            st = new StreamTokenizer(new StringReader(t));

            st.lowerCaseMode(true);
            st.slashSlashComments(false);
            st.slashStarComments(false);

            // Each character named in these calls comes back as its own single-character token
            // instead of starting a number or a comment, which the delim[] lookup relies on.
            st.ordinaryChars('\50', '\53');
            st.ordinaryChar('\45');
            st.ordinaryChar('\55');
            st.ordinaryChar('\57');
            st.ordinaryChar('\136');
            st.ordinaryChar('@');	// exponent marker inserted by preParse()
            st.whitespaceChars('\173', '\377');

            get_token();
            doubleResult = level1();
            if (errorMsg.length() == 0 && !(MytokenType == DELIMITER && delim_type == tEOL))
               errorMsg = "Syntax error";	// tokens left over: "2 3", "2^3^2"
            if (errorMsg.length() == 0 && (Double.isNaN(doubleResult) || Double.isInfinite(doubleResult)))
               errorMsg = "Result is undefined or too large";	// ln(-1), asin(2), 10^400
            // result is formatted with the public width, precision and fmt fields even when an
            // error was found. An fmt other than f, e, E, g or G throws here.
            result = format(doubleResult);
         }
         else errorMsg = "Unbalanced parentheses";
      }      
      
      // error is set only from errorMsg, which gets a prefix, e.g. "Error - Syntax error".
      if(errorMsg.length() > 0)
      {
         errorMsg = "Error - " + errorMsg;
	 error = true;
      }
   } 
         
   // String token and its type
   //************************************************************************

   private String token;
   private int MytokenType;
   /**
    * An index into delim[], or tEOL at end of input. It keeps the last delimiter while the current
    * token is a number.
    */
   private int delim_type;

   
   
   // Communications with the java run-time routines
   //************************************************************************

   private StreamTokenizer st;
   
   
   
   // Final tokens for delimiters or other special characters
   // This must match the order of delim[] for logic to work! 
   //************************************************************************
   
   protected static final boolean debug = false;

   protected static final int tEOL   = -1; // end-of-line

   protected static final int tPLUS  = 0;  // sum, unary plus
   protected static final int tMINUS = 1;  // subtraction, unary minus
   protected static final int tMUL   = 2;  // multiplication
   protected static final int tDIV   = 3;  // division
   protected static final int tMOD   = 4;  // modulo division
   protected static final int tPOW   = 5;  // power

   protected static final int tLPAREN= 6;  // left parenthesis
   protected static final int tRPAREN= 7;  // right parenthesis

   protected static final int tSIN   = 8;  // reserved word "sin"
   protected static final int tCOS   = 9;  // reserved word "cos"
   protected static final int tTAN   = 10; // reserved word "tan"

   protected static final int tATAN  = 11; // reserved word "atan"
   protected static final int tLN    = 12; // reserved word "ln"
   protected static final int tEXP   = 13; // reserved word "exp"
   protected static final int tPI    = 14; // reserved word "pi"
   
   protected static final int tASIN  = 15; // reserved word "asin"
   protected static final int tACOS  = 16; // reserved word "acos"
   protected static final int tATAN2 = 17; // reserved word "atan2"
   protected static final int tSQRT  = 18; // reserved word "sqrt"
   protected static final int tSQR   = 19; // reserved word "sqr"
   protected static final int tLOG10 = 20; // reserved word "log10"
   protected static final int tLOG   = 21; // reserved word "log"
   
   protected static final int tDEG   = 22; // reserved word "deg"
   protected static final int tEE    = 23; // scientific e^(exponent)   
   protected static final int tERF   = 24; // reserved word "erf"
   protected static final int tERFC  = 25; // reserved word "erfc"

   /**
    * Must equal delim.length, since entries beyond NDELIM are never matched.
    */
   protected static final int NDELIM = 26; // number of delimiters searched by isdelim()
   protected static final int DELIMITER = 1;
   protected static final int NUMBER = 3;
   protected static final int STRING = 5;
   
   protected static final String delim[] = {
      "+",          // tPLUS
      "-",          // tMINUS
      "*",          // tMUL
      "/",          // tDIV
      "%",          // tMOD
      "^",          // tPOW  
      "(",          // tLPAREN
      ")",          // tRPAREN
      "sin",        // tSIN
      "cos",        // tCOS
      "tan",        // tTAN
      "atan",       // tATAN
      "ln",         // tLN (natural log)
      "exp",        // tEXP
      "pi",         // tPI	
      "asin",       // tASIN
      "acos",      // tACOS
      "atan2",      // tATAN2
      "sqrt",       // tSQRT (square root)		
      "sqr",        // tSQR (square)
      "log10",      // tLOG10 (base 10)
      "log",        // tLOG (natural log)
      "deg",        // tDEG (convert rad to deg)
      "e",          // tEE (scientific e^(exponent)
      "erf",        // tERF (error function)
      "erfc"};      // tERFC (complementary error function)
	  
	   public int width = 6;
	   public int precision = 2;
	   /**
	    * 0 rounds on the first dropped digit, 1 always rounds up, and 2 always truncates in
	    * round2sigfig().
	    */
	   public int sfFlag = 0;
	   public boolean leading_zeroes = false, show_plus = false, show_space = false,
       left_align = true;
	   /**
	    * Accepted values are 'f', 'e', 'E', 'g' and 'G'; format() throws on any other.
	    */
	   public char fmt = 'g';
	   protected static final int ROUND = 0;
	   protected static final int CEIL  = 1;
	   protected static final int FLOOR = 2;


   // eval.get_token()
   //
   //************************************************************************

   private void get_token()
   {
      // 0 matches none of DELIMITER, NUMBER or STRING, so no token inherits the previous token's
      // kind.
      MytokenType = 0;
      try
      {
         int t = st.nextToken();
         switch (t)
         {
            case StreamTokenizer.TT_WORD:
               MytokenType = STRING;
               token = st.sval;
               if (isdelim())
               {
                  MytokenType = DELIMITER;
                  break;
               }
               // An unknown word is turned into an end-of-line delimiter so every parse loop stops
               // at it.
               errorMsg = "Undefined string \"" + token + "\"";
               MytokenType = DELIMITER;
               delim_type = tEOL;
               token = " ";
               break;

            case StreamTokenizer.TT_NUMBER:
               MytokenType = NUMBER;
               // The number goes back to text here, and primitive() parses it again with
               // Double.valueOf.
               token = String.valueOf(st.nval);
               break;

            case StreamTokenizer.TT_EOF:
            case StreamTokenizer.TT_EOL:
               MytokenType = DELIMITER;
               delim_type = tEOL;
               token = " ";
               break;

            default:
               token = String.valueOf((char) t);
               // '@' stands for the exponent 'e' (see preParse())
               if (token.equals("@"))
               {
                  token = "e";
               }
               if (isdelim())
               {
                  MytokenType = DELIMITER;
                  break;
               }
               errorMsg = "Undefined string \"" + token + "\"";
               MytokenType = DELIMITER;
               delim_type = tEOL;
               token = " ";
               break;
         }
      }
      catch (IOException e)
      {
         // Reading from a StringReader; any failure is treated as end of input.
         MytokenType = DELIMITER;
         token = " ";
         delim_type = tEOL;
      }
   }

   // eval.isdelim()
   //
   //************************************************************************

   // Only the first NDELIM entries of delim[] are recognised.
   private boolean isdelim()
   {
      // An exact, whole-token match, so "sqr" and "sqrt" never shadow each other. delim_type
      // changes only on a match.
      for (int k = 0; k < NDELIM; k++)
      {
         if (token.equals(delim[k]))
         {
            delim_type = k;
            return true;
         }
      }
      return false;
   }

	   
   // EVAL-PARSE ROUTINE
   //************************************************************************
   
   // eval-parse proceeds by recursive descent. The syntax tree is determined
   // by the precedence of operations from high to low. The call order is:
   // 1. level1() = level2()
   // 2. level2() = level3(), joined by ("+") or ("-") level3()
   // 3. level3() = level4(), joined by ("*"), ("/") or ("%") level4()
   // 4. level4() = level5(), optionally followed by ("^") or ("e") level5()
   // 5. level5() = optional unary operator or function, then level6()
   // 6. level6() = ("(") level1() (")"), (pi), else primitive
   // 7. primitive = numeric number, else syntax error
   
   // Recursive descent parser in level order:

   // eval.level1()
   //
   //************************************************************************
   private double level1()
   {
      // Errors do not stop the descent. The failing routine returns 0 and parsing carries on.
      // eval() then reports whatever errorMsg holds at the end, and a later error overwrites an
      // earlier one.
      return level2();
   }
   
   // eval.level2()
   //
   //************************************************************************

   private double level2()
   {
       // get initial operand
       double result = level3();

	  // while have an operator
       while (MytokenType==DELIMITER &
     		 (delim_type == tPLUS | delim_type == tMINUS)) 
       {
	      // The operator is saved before get_token() moves on. The loop is left-associative, so
	      // "8-2-1" gives 5.
	      int t = delim_type;
		  get_token();
		  result = arith(t,result,level3());
      }	

      return result;
   }

   // eval.level3()
   //
   //************************************************************************
   
   private double level3()
   {
      double result = level4();
	  
      // while have an operator
      while (MytokenType==DELIMITER & (delim_type == tMUL |
				                       delim_type == tDIV |
				                       delim_type == tMOD))
      {
         // Left-associative as well, so "8/2/2" gives 2.
         int t = delim_type;
         get_token();
         result = arith(t,result,level4());
      }

      return result;
   }
   
   // eval.level4()
   //
   //************************************************************************

   private double level4()
   {
      double result = level5();
	  
	  // Only one ^ or e is taken, so "2^3^2" leaves tokens over and eval() reports a syntax error.
	  // The exponent is a level5() operand, so "2^-1" gives 0.5.
	  if (MytokenType==DELIMITER && delim_type==tPOW)
      {
         get_token();
         result = arith(tPOW, result,level5());
      }
	  else if (MytokenType==DELIMITER && delim_type==tEE)
	  {
	     get_token();
		 result = arith(tEE, result, level5());
	  }

      return result;
   }

   // eval.level5()
   //
   //************************************************************************

   // Unary operators
   private double level5()
   {
      double result;
      // t starts as tPLUS (0), so when a stale delim_type looks unary but the current token is not
      // a delimiter, the unary() call below applies unary plus and leaves the value unchanged.
      int t = 0;
     
      // delim_type still holds the last delimiter seen, because get_token() leaves it alone for
      // numbers, so this test alone does not mean the current token is an operator.
      boolean isdelimeter = isunary(delim_type);
	  
	  // If there is a delimeter that is a unary operator, retrieve the next 
      // token!! 
      
      if (MytokenType==DELIMITER && isdelimeter)
      {
		 t = delim_type;
         get_token();
      }
	  // A unary operator binds to a single level6() operand, so "-2^2" is (-2)^2 = 4 and "sin 2^2"
	  // is (sin 2)^2.
	  result = level6();
	  

	  if(isdelimeter) result = unary(t,result);
	  
	  return result;
   }
   
   // Parentheses, constants and numbers
   private double level6()
   {
      double result;
	   
      if (MytokenType==DELIMITER && delim_type==tLPAREN)
      {
         get_token();
         result = level1();
         // After level1() the current token must be tRPAREN for the group to close.
         if (delim_type !=tRPAREN )
			{
            errorMsg = "Syntax error";
            return 0d;
			}
         else
            get_token();
      }
	  else if (MytokenType==DELIMITER && delim_type==tPI) 
      {
		 result = constnt(delim_type);
         get_token();
	  }
	  else result = primitive();

      return (result);      
   } 

   // eval.isunary() used by level5()
   //************************************************************************

   private boolean isunary(int a)
   {
      int[] unary = new int[] {tSIN,   // 1
                               tCOS,   // 2
                               tTAN,   // 3
                               tLN,    // 4
                               tEXP,   // 5, 
                               tPLUS,  // 6
                               tMINUS, // 7
                               tATAN2, // 8	  
                               tATAN,  // 9
                               tASIN,  // 10
                               tACOS,  // 11
                               tSQRT,  // 12
                               tSQR,   // 13
                               tLOG10, // 14
                               tLOG,   // 15 
                               tDEG,   // 16
                               tERF,   // 17 
                               tERFC   // 18
      };
      // The bound must equal the length of unary[]; adding an operator means changing both.
      for (int k=0; k<18; k++)
     {  
        if (unary[k]==a) 
		{ return true; }
     }
         return false;
   }
   
   
   // eval.primitive()
   //
   //************************************************************************

   private double primitive()
   {
      switch(MytokenType)
      {
         case NUMBER:
            double d = Double.valueOf(token).doubleValue();
			
			get_token();
            return d;
			
         default:
            {
               errorMsg = "Syntax error";
               return 0d;
            }
      }
   }
   
   
   // eval.constnt()
   //
   //************************************************************************

   private double constnt(int t)
   {
      switch(t)
      {
         case tPI:          
            return 3.141592653589793;
         default:
            {
               errorMsg = "Syntax error";
               return 0d;
            }
      }
   }
   
   // eval.arith()
   //
   //************************************************************************

   private double arith(int t, double a, double b)
   {
      double d;

      switch(t)
      {
         case tPLUS:
            d = a+b;
	        return d;
			
         case tMINUS:
            d = a-b;
	        return d;
			
         case tMUL:
            d = a*b;
            return d;
			
         case tPOW:
            d = Math.pow(a,b);
	        return d;
			
         case tDIV:
            // Divisors below 1e-37 in magnitude count as zero, so 1/1e-38 reports "Cannot divide
            // by zero".
            if(Math.abs(b)<1e-37)
            {
	          errorMsg= "Cannot divide by zero";
	          return 0d;
            }
            else
            {
   	          d = a/b;
	          return d;
            }
			
         case tMOD:
            if(Math.abs(b)<1e-37)
			{
	          errorMsg = "Cannot divide by zero";
	          return 0d;
			}
            else
            {
	          // Both operands must be whole numbers that survive the cast to long. Java's % keeps
	          // the dividend's sign, so -7%3 gives -1, while 7.5%2 is an error.
	          long a_ = (long)a;
              long b_ = (long)b;
              if(a-a_==0 && b-b_==0 )
              {
                 d = a_ % b_;
	             return d;
              }
              else
	          {
			     errorMsg = "% must be applied to integers";
				 return 0d;
              }
            }
			
		case tEE:
			// Scientific notation: "5e3" arrives as 5, tEE, 3 and gives 5*10^3 = 5000.
			d = a*Math.pow(10.0,b);
			return d;
			
         default:
            {
               errorMsg = "Syntax error";
               return 0d;
            }
      }
   }
     
   // eval.unary()
   //
   //************************************************************************

   private double unary(int t, double a)
   {
      double d;
      switch (t)
      {
         case tPLUS:
            return a;
	     
         case tMINUS:
            return -a;
	     
         case tLN:
         case tLOG:     		
            // ln and log are both natural logs. A near-zero argument is an error, while a negative
            // one gives NaN, which eval() reports as undefined.
            if(Math.abs(a)<1e-37)
		       {
                  errorMsg = "ln(0) = -infinity";
                  return 0d;
               }
            else
            {
    	       d = Math.log(a);
	           return d;
            }
         case tEXP:
            d = Math.exp(a);
	        return d;
		 case tLOG10:
            if(Math.abs(a)<1e-37)
		    {
               errorMsg = "log10(0) = -infinity";
               return 0d;
	        }
		    else 
			{
               // log10(a) is computed as ln(a)/ln(10), so log10(1000) is 3 up to rounding.
               d =Math.log(a)/Math.log(10); 
	           return d;
			}
		 case tSIN:
            d = Math.sin(a);
	        return d;
		
         case tCOS:
            d = Math.cos(a);
	        return d;
		
         case tTAN:
			d = Math.tan(a);
	        return d;
			
		 case tDEG:
		 	d = a*57.29577951308232;
	    	return d;
			
	     case tATAN:
            d = Math.atan(a);
	        return d;
	    
         case tASIN:
            d = Math.asin(a);
			return d;
         
		 case tACOS:
            d = Math.acos(a);
	        return d; 
		 
		 case tATAN2:	// atan2(y,x) has two arguments, and none is typed with a comma here
		    errorMsg = "atan2 needs two arguments";
			return 0d;
		    
		 case tSQRT:
		    if(a<0)
			{
               errorMsg = "Cannot take square root of a negative number";
               return 0d;
			}
		    else
			{
 	           d = Math.sqrt(a);
	           return d;
			}
		 case tSQR:
			d = a*a;
			return d;
			
		 case tERF:
			d = erf(a);
			return d;
			
		 case tERFC:
			d = erfc(a);
			return d;
			
         default:
            {
                errorMsg = "Syntax error";
                return 0d;
            }
       }       
   }

 
   // eval.erf()
   //
   //************************************************************************
   public double erf(double x)
   {
   // Computes error function: erf(x) = 2/sqrt(pi) * Integral(t=0,x){exp(-t^2)dt} 
   // Discussion: Error function is related to incomplete gamma function by:
   //  erf(x) = P(1/2, x^2). [Silverman ch.6]
      double d;
	  // erf is odd, so a negative x returns -P(1/2, x^2). Squaring keeps gammp's argument
	  // non-negative.
	  if (x==0) { return 0; }
	  else if (x<0)
	  {
		 d = -gammp(0.5,x*x);
	  	 return d;
	  }
	  else
	  {
		 d = gammp(0.5,x*x);
		 return d;
	  }

	}

	
   // eval.erfc()
   //
   //************************************************************************
   public double erfc(double x)
   {
   // Compute complementary error function: erfc(x)=1-erf(x)
   // Discussion: Complementary error function is related to incomplete gamma
   //   function by: erfc(x) = Q(1/2, x^2). [Silverman ch.6]
   
      double d;
	  // erfc(-x) = 1 + erf(x), hence 1 + P(1/2, x^2) for negative x.
	  if (x==0) { return 1; } 
	  else if (x<0) 
	  {
		 d = 1.0+gammp(0.5,x*x);
		 return d;
	  }
	  else
	  {
		 d = gammq(0.5,x*x);
	     return d;
	  }
   
   }
  
   // eval.gammp()
   //
   //************************************************************************	  
   public double gammp(double a, double x)
   {
   // Returns the incomplete gamma function P(a,x). [Press 6.2]
     double d;
    // error is set here directly as well as errorMsg, not only through eval().
    if (x < 0.0 || a <= 0.0) 
		{
			errorMsg = "Invalid arguments in routine gammp()";
			error = true;
			return 0d;
		}
     // The series is used for x < a+1 and the continued fraction beyond. With a = 0.5 from erf,
     // the switch is at x^2 = 1.5.
     if (x < (a+1.0)) 
	 {
        
        d = gser(a,x);
        return d;
     } else 
	 {
        d = 1.0-gcf(a,x); 
        return d;
     } 

   }
  
   // eval.gammq()
   //
   //************************************************************************
   public double gammq(double a, double x)
   {
 // Returns complementary incomplete gamma function Q(a,x) = 1- P(a,x). [Press 6.2]
 
   double d;
   if (x < 0.0 || a <= 0.0) 
   	{
		   errorMsg = "Invalid arguments in routine gammq()";
		   error = true;
           return 0d; 
	}
   if (x < (a+1.0))
   {
      d = 1.0 -gser(a,x);
      return d;
   } else
   {
      d = gcf(a,x);
      return d;
   }
   }
  
   // eval.gcf()
   //
   //************************************************************************
   private double gcf(double a, double x) 
   {
	// Returns the incomplete gamma function Q(a,x) evaluated by its continued
    // fraction representation. [Press 6.2]
	
   int n; 
   double gold=0.0, g, fac=1.0, b1=1.0;
   double b0=0.0, anf, ana, an, a1, a0=1.0;
   double d; 
   
   int ITMAX = 100;

   double gln;
   double EPS = 3.0e-7;
   
   gln = gammln(a);
   
   a1 = x;

   // fac rescales the recurrence values each step so they stay bounded; only the ratio g = b1/a1
   // is used.
   for (n = 1; n <= ITMAX; n++) 
   {
       an = n;
       ana = an - a;
       a0 = (a1 + a0*ana) * fac;
       b0 = (b1 + b0*ana) * fac;
       anf = an*fac;
       a1= x * a0 + anf * a1;
       b1= x * b0 + anf * b1;
       // When a1 is zero, that step's update is skipped, so nothing divides by it.
       if (a1!=0) 
       {
           fac = 1.0 / a1;
           g = b1 * fac;
           // Stops once the relative change of g drops below EPS. Running 100 iterations without
           // that is reported as an error.
           if (Math.abs((g-gold)/g)<EPS) 
		   {
              d = Math.exp(-x+a*Math.log(x)-gln) * g;
              return d;

           }
           gold = g;
       }
    }
   errorMsg = "a too large, ITMAX too small in routine gcf()";
   error = true;
   return 0d; 
      
   }
 
   // eval.gser()
   //
   //************************************************************************
   private double gser(double a, double x) 
   {
   // Returns the incomplete gamma function P(a,x) evaluated by its series 
   // representation. [Press 6.2]
   
    int n; 
    double sum, del, ap, d, gln;

    int ITMAX = 100;
  	double EPS = 3e-7;


    gln = gammln(a);
    
    // x = 0 gives P = 0 with no error; only a negative x sets one.
    if (x <= 0.0) 
    {
        if (x < 0.0) 
   		{
			   errorMsg = "x less than 0 in routine gser()";
			   error = true;
		}
        return 0d;
    } else 
    {
        ap = a;
        del = 1.0/a;
        sum = del;
        for (n=1; n<=ITMAX; n++) 
   		{
            ap += 1.0;
            // Each term is the previous one times x/(a+n), and the sum stops once a term falls
            // below EPS of the total.
            del *= x/ap;
            sum += del;
            if (Math.abs(del)<Math.abs(sum)*EPS) 
   			{ 
               d = sum*Math.exp(-x+a*Math.log(x)-gln);
               return d;
            }
        }
		errorMsg = "a too large, ITMAX too small in routine gser()";
		error = true;
        return 0d; 
        } 
   }
   
 // eval.gammln()
   //
   //************************************************************************
   private double gammln(double xx) 
   {
        // Returns the value ln gamma(xx) for xx > 0. [Press 6.1]
		
        double x, tmp, ser;
        // Valid only for xx > 0; gammp() and gammq() reject a <= 0 before gser() or gcf() call
        // this.
        double[] cof = {76.18009173,-86.50532033,24.01409822,-1.231739516,.00120858003,-.00000536382}; 
        double stp = 2.50662827465;
        int j;
        
        x=xx-1.0;
        tmp=x+5.5; 
        tmp = tmp-(x+0.5)*Math.log(tmp);
        ser=1.0;
        for (j=0; j<=5; j++) 
   		{
            x += 1.0;
            ser += cof[j]/x;
        }
        return -tmp + Math.log(stp*ser); 
   }
   
      
   // eval.parenBalanced()
   //
   //************************************************************************
   private boolean parenBalanced(String t)
   {
      // Counts only, so ")(" passes as balanced and the parser reports the syntax error instead.
      int paren = 0;

      for(int k = 0; k<t.length(); k++)
      {
         if(t.charAt(k) =='(') paren += 1;
         if(t.charAt(k) ==')') paren -= 1;
      }
      
      if(paren==0) return true;
      else return false;
   }

   // eval.badChars()
   //
   //************************************************************************
   private boolean badChars(String t)
   {
      // '@' must stay rejected here, because preParse() uses it as the internal exponent marker.
      String bad = "`~!@#$&_=bhjkmuvwyz{}|';:?,<>";	// no f: erf, erfc
      
      for(int k = 0; k<bad.length();k++)
         {
            if(t.indexOf(bad.charAt(k))>-1) return true;
         }

      return false;
   }
   
   

   // eval.preParse()
   //
   //************************************************************************
   
   private String preParse(String t)
   { 
      /* An 'e' preceded by a digit AND followed by a digit or a sign is
         exponential notation (ie. in '5e3') and is replaced by '@'.
         Any other 'e' is kept as it is.
      */
      
      String returnValue = String.valueOf(t.charAt(0));
      
      // The first and last characters are copied unchanged, so an 'e' at either end is never taken
      // as an exponent. t must be non-empty.
      for(int k=1;k<(t.length()-1);k++)
      {
         if(t.charAt(k)=='e')
         {
            char cminus = t.charAt(k-1);
            char cplus  = t.charAt(k+1);
            // "2.5e-3" becomes "2.5@-3", while "exp(1)" keeps its 'e' because no digit precedes
            // it.
            if(Character.isDigit(cminus)&&
               (Character.isDigit(cplus)||cplus=='-'||cplus=='+'))
            { 
               // exponential notation (see above)
               returnValue = returnValue + "@";
            }
            else
            {
               returnValue = returnValue + "e";
            }
         }
         else
         {
            returnValue = returnValue + t.charAt(k);
         }
      } 
      
      if(t.length() > 1) returnValue = returnValue + t.charAt(t.length()-1);

      // This runs after the 'e' pass, so "2**3" reaches the tokenizer as "2^3".
      returnValue = strstrSwap(returnValue,"**","^");
      return returnValue;
   }

  public String strstrSwap(String text, String old, String new_str) 
  {
    String scratchString = text;
    int pos;
    int old_len = old.length();

    // Rescans from the start after each replacement. old must be non-empty and new_str must not
    // contain old, or the loop never ends.
    while ((pos = scratchString.indexOf(old))>=0) 
	{
      scratchString = scratchString.substring(0, pos) + new_str + scratchString.substring(pos+old_len);
    }

    return scratchString;
  } 
  public String format(String s)
  {
    return format(Double.valueOf(s).doubleValue());
  }
  public String format(double number) 
  {
    String temp;
    int sgn = 1;
    // The field itself is changed, so a negative precision stays 6 for later calls.
    if (precision < 0)
      precision = 6;   // this is default number of decimal places when not specified
    if (Double.isNaN(number) || Double.isInfinite(number))
      return String.valueOf(number);	// no digits to find
    // Formatting works on the magnitude, and sign() adds the '-' back.
    if (number < 0) 
	{ 
	  number = -number;
	  sgn = -1;
	}
	if (fmt == 'f') 
	{
	  temp = fixed_format(number);
	} 
	else if ((fmt == 'e') || (fmt == 'E')|(fmt == 'g')|(fmt == 'G')) 
    {
      temp = exp_format(number);
    } 
	else
	{
      throw new IllegalArgumentException();
    }
    return sign(sgn, temp);
  }
  
  private String exp_format(double number)
  {
    String mantissa, exponent;
    int e = 0;
    double m = number;
    String sign = "";
    double fudge2 = 1.0;

    if (m != 0) 
	{
      // Normalises m into [1, 10) while e counts the shifts and fudge2 tracks 10^-e, so number *
      // fudge2 is the mantissa. For example, 12345 gives e = 4 and mantissa 1.2345.
      while (m >= 10) 
	  {
        e++;
        fudge2 /= 10;
        m /= 10;
      }
      while (m < 1) 
	  {
        e--;
        fudge2 *= 10;
        m *= 10;
      }
    }
	else 
	{
      // Zero returns "0.0" whatever fmt and precision are.
      return "0.0";
    }
	
    // With 'g', numbers whose exponent lies within plus or minus precision are printed fixed. At
    // precision 2, 0.05 gives "0.05", but 12345 gives "1.23e+4".
    if ((fmt == 'g'|fmt == 'G')&(e>=-precision)&(e<=precision)) 	// fixed where its decimals show the first digit
	{   
      mantissa = fixed_format(number);
      return mantissa;
    }

    mantissa = fixed_format(number * fudge2);
    if (fmt == 'e'|fmt == 'g') 
	{
      mantissa += "e";
    } else 
	{
      mantissa += "E";
    }
    if (e >= 0) 
	{
      sign = "+";
      exponent = sign + e;
    } else
	{
      sign = "-";
      exponent = sign + (-e);
    }
    mantissa += exponent;
    return mantissa;
  }
  private String fixed_format(double number) 
  {
    String pad = "";
    String temp;
    long l;

    // Beyond Long.MAX_VALUE the scaled long would not hold the value, so such numbers go to
    // exp_format().
    if (number > Long.MAX_VALUE)
      return exp_format(number);
    // Rounds half up on a non-negative value; at precision 2, 3.14159 becomes 314 and then "3.14".
    l = (long)((Math.pow(10, precision) * number) + 0.5);
    temp = pad + l;

    if (precision == 0) 
	{
      return temp;
    }
    // Left-pads so a digit precedes the point: 0.05 at precision 2 goes "5", "05", "005", then
    // "0.05".
    while (temp.length() <= precision) 
	{
      temp = "0" + temp;
    }

    return (temp.substring(0, temp.length() - precision) + "." + temp.substring(temp.length() - precision, temp.length()));
  }

  private String sign(int sgn, String s)
  {
    String pad = "";
    if (sgn < 0) 
	{
      pad = "-";
    } else if (sgn > 0)
	{
      if (show_plus) 
	  {
        pad = "+";
      } else if (show_space) 
	  {
        pad = " ";
      }
    }
    int padsize = 0;
    if (leading_zeroes)
      padsize = width;
    // With leading_zeroes and width 6, sign -1 and "3.14" give "-03.14"; otherwise no padding is
    // added.
    pad = pad + repeat('0', padsize - pad.length() - s.length()) + s;
    return pad;
  }
  private static String repeat(char c, int count) 
  {
    if (count <= 0)
      return "";
    StringBuffer buf = new StringBuffer(count);
    for (int i = 0; i < count; i++) 
	{
      buf.append(c);
    }
    return buf.toString();
  }

//Sigfigs and rounding to specified precision
 
  public int sigfig(String number)
  {
  // Returns # of significant figures.
  // Assumes expanded engineering notation but also works with
  // scientific notation.
  
     int i;
     String numeric = "";
     int sf = 0;
     boolean leadzeros_sf = false;
     // number must be non-empty and parse with Double.valueOf, or an exception is thrown.
     if (number.charAt(0)=='-'|number.charAt(0)=='+')
        numeric = number.substring(1,number.length());
     else numeric = number;
     
     // For a zero value every zero digit counts, so "0.00" gives 3.
     if (Double.valueOf(numeric).doubleValue()==0.0)
        leadzeros_sf = true;
        
     // Zeros count only after a nonzero digit or the decimal point: "1200" gives 4, "0.05" gives
     // 2, and "1.5e3" gives 2.
     for (i=0; i < numeric.length(); i++) 
	 {
       if (((leadzeros_sf)&(numeric.charAt(i) == '0'))) 
	   {
          sf += 1;
       } else if (numeric.charAt(i) == '.') 
	   {        
          leadzeros_sf = true;
       } else if ((numeric.charAt(i) >= '1')&(numeric.charAt(i) <= '9')) 
	   {
          leadzeros_sf = true;
          sf += 1;
       }  else if ( (numeric.charAt(i)=='e')|(numeric.charAt(i)=='E') )
	   {
          break;
      }	  
     }
     return sf;
  }
  
  public String round2sigfig(String number, int sf)
  {
	
    String roundNumber;
    // fmt and precision are changed below and restored only at the normal return.
    char save_fmt = fmt;
    int save_precision = precision;
    int mantissaEnd = -1;
    int dotpos = -1;
    String temp;
	
	int nsf = sigfig(number);
	String exponent = "";
	String mantissa = "";
	
    if (nsf==sf) 
	{// correct number sig figs: just 
     // convert to expanded engineering
      roundNumber = number;
      
	} else if (nsf<sf) 
	{
	  // add a decimal if necessary:
  	  for (int i=0; i<number.length(); i++)
      {
  	    if ( (number.charAt(i)=='e')|number.charAt(i)=='E')
        {
  	      mantissaEnd = i;
        }
        if (number.charAt(i)=='.')
        {
          dotpos = i;
        }
      }
      
	  if (mantissaEnd>0)
	  {	
	    exponent = number.substring(mantissaEnd, number.length());
	    mantissa = number.substring(0, mantissaEnd);
	  } else { 
		     mantissa = number;
	  }
      
	  if (dotpos<0)
	  {
	    // A trailing point makes added zeros count, so "12" with sf 4 becomes "12." and then
	    // "12.00".
	    mantissa = mantissa + '.';
	  }
      // add zeros to end of mantissa to achieve correct sf:
      while (sigfig(mantissa)<sf) 
	  {
        mantissa = mantissa + '0';
      }
      // put mantissa and exponent together & convert to eng. format:
      roundNumber = mantissa + exponent;
    } else 
	{
      // need to round number, sig. figures This isn't
      // actually rounding to the nearest specified digit. Rather,
	  // it's a new procedure for sig. figs. that does the following:
      // 1. converts to exp. format --
      // 2. truncate. scenario 1: truncate until #sf correct.
      // 3. round based on the first truncated digit: if 0-4, just truncate
      // 4. scenario 1: repeat operation until #sf correct
      // 5. if round up results in extra sig fig, use scenario 2. else done.

      // round up number to sf

      fmt = 'e';
      precision = sf+2;
      temp = format(Double.valueOf(number).doubleValue()); 
     
      for (int i=0;i<temp.length();i++)
      {
        if ( (temp.charAt(i)=='e')|(temp.charAt(i)=='E') )
        {
          // remove exponent, trivial precision problem
          mantissaEnd = i;
        }
	  }

	   if (mantissaEnd>0) {
           exponent = temp.substring(mantissaEnd, temp.length());
           mantissa = temp.substring(0, mantissaEnd);
       } 
       else 
       {        
          mantissa = temp;
       }
      int mantissaLength = mantissa.length();
      temp = mantissa; // backup

      while ((mantissaLength>0)&(sigfig(temp)>sf)) 
	  {
       // ensure correct sf
       temp = (mantissa.substring(0, mantissaLength));
       mantissaLength -= 1;
      } 

      if (mantissa.charAt(mantissaLength+1)=='.')
      {
        // skip over the decimal point:
        mantissaLength = mantissaLength+1;
      }
	
      // round up if first truncated digit is >4 (sfFlag 1 always rounds up,
      // sfFlag 2 always truncates):
   
      if ( (mantissa.charAt(mantissaLength+1)<'5')&
		   (sfFlag != 1)|(sfFlag == 2) )
	  {
        // truncate only
        roundNumber = temp + exponent;
      } else 
      {
        double scratch;
		int nplaces = 0;
		
		dotpos = temp.indexOf(".",0);
		
		if (dotpos>0)
		{
	        // account for possible decimal place in mantissa:
		  temp = temp.substring(0, dotpos) + temp.substring(dotpos+1,temp.length()) + ".";
      	  nplaces = temp.length()-dotpos-1;
		}

     	scratch = Double.valueOf(temp);

        int signofnum = 1;

     	if (scratch<0)
    	{
          signofnum = -1;
    	  scratch = Math.abs(scratch);
    	}

    	// The kept digits were turned into an integer, so adding 1 rounds up the last kept digit.
    	// For example, "1.23" becomes "123." with nplaces 2, then 124, then 1.24.
    	scratch = signofnum*((long)Math.floor(scratch)+1);
    	scratch *= Math.pow(10.0,-nplaces);

		temp = String.valueOf(scratch);
		  
		// Cuts binary noise such as 1.2400000000000002 back to sf+2 characters. A carry like 9.99
		// to 10.0 adds a digit, which the recursive call trims again.
		if (temp.length()>sf+2) 
			temp = temp.substring(0,sf+2);
	    
		while (temp.charAt(temp.length()-1)=='0')
		{
          temp = temp.substring(0,temp.length()-1);
		}
		 
        // recursive call to handle scenario 2:
        roundNumber = round2sigfig(temp + exponent, sf);
      }
    } 
	String scratch;

	scratch = roundNumber.toLowerCase();
	int idxDotE;

	idxDotE = scratch.indexOf(".e",0);
	if (idxDotE>0)
    {scratch = scratch.substring(0,idxDotE) + scratch.substring(idxDotE+1,scratch.length());}
			
	// Removes a zero exponent, so "1.23e+0" becomes "1.23".
	int e03 = scratch.indexOf("e+0",0);
	if (e03>0)
    {scratch = scratch.substring(0,e03) + scratch.substring(e03+3,scratch.length());}
			
	// A rounded negative zero loses its sign, so "-0.0" becomes "0.0".
	if (scratch.charAt(0)=='-') 
	{
	  if (Double.valueOf(scratch).doubleValue()==0.0)
      {scratch = scratch.substring(1,scratch.length());}
	}
	if (scratch.charAt(0)=='+') 
	{
    	if (Double.valueOf(scratch).doubleValue()==0.0)
		{scratch = scratch.substring(1,scratch.length());}
	}
	
	int idxE = -1;
	String exp;
	precision = sf;
	for (int i=0;i<scratch.length();i++)
	{
      if ( scratch.charAt(i)=='e' )
	  {idxE = i;}
	}
	if (idxE>=0)
	{
	   exp = scratch.substring(idxE+1);
	   fmt = 'f';
	   // Small exponents are written out in fixed form. For example, "1.23e+1" with sf 3 formats
	   // as "12.300", is cut to "12.30" and trimmed to "12.3".
	   if (Math.abs(Double.valueOf(exp).doubleValue())<(sf-1))
	   {
		 scratch = format(Double.valueOf(scratch).doubleValue());
		 if (scratch.length()>sf+2)
		 {scratch = scratch.substring(0,sf+2);}
	   		 while (scratch.charAt(scratch.length()-1)=='0')
	   		 {scratch = scratch.substring(0,scratch.length()-1);}
		 if (scratch.charAt(scratch.length()-1)=='.') 
		 {scratch = scratch + "0";}
	   }
	 }
	 roundNumber = scratch;
    fmt = save_fmt;
	precision = save_precision;

  return roundNumber;
 } 

   //*******************************************************************
   //
   //  do_polyfit(x,y,npts,degree)
   //
   //* Routine performs a least-squares polynomial fit via the normal equations
   //* x: x-values
   //* y: y-values
   //* npts: number of data points
   //* degree: number of polynomial coefficients
   //  Routine returns coefficients for the polynomial in an array of doubles. 
   //  The coefficients are in ascending order, from x^0 to
   //  x^(degree-1). These coefficients can then be used
   //  to obtain estimates of y for any value of x, by the equation
   //  y = c[0] + x * (c[1] + x * (... c[degree-1]...))
  //********************************************************************  

  double[] do_polyfit(double x[], double y[], int npts, int degree) 
   {
   
   // degree is the number of coefficients, so degree 2 fits the line c[0] + c[1]*x. x and y need
   // at least npts entries.
   double[] A  = new double[ degree*npts ]; 
   double[] B  = new double[ degree*degree ];  // normal-equation matrix
   double[] IB = new double[ degree*degree ];  // working copy used by solver
   double[] C  = new double[ degree ];
   
   double scratch;

   int doublenum;
   
   error = false;
   
   int k,j,i;
   
   for (k=0; k< degree; k++)
     for (j=0; j<npts;j++ ){
        // A holds x[j]^k at k + j*degree (row j, column k). Each column is the previous one times
        // x[j], so column 0 is all ones.
        doublenum = k+j*degree;
        if (k==0)
            A[doublenum] = 1.0;
        else
            A[doublenum] = x[j]*A[doublenum-1];
     }
     
   // B = A^T A is symmetric, so only j <= k is summed and each value is mirrored.
   for (k=0; k< degree;k++)
     for (j=0; j<=k;j++){
        scratch = 0;
        for (i=0; i<npts; i++)
            scratch = scratch + A[k+i*degree] * A[j+i*degree];
        B[k+j*degree] = scratch;
        if (k != j)
           B[j+k*degree] = scratch;
     }
   
    
   // C = A^T y, the right-hand side of the normal equations; solve() overwrites it with the
   // coefficients.
   for (k=0; k< degree;k++) {
     scratch = 0;
      for (j=0; j<npts; j++)
          scratch = scratch + y[j] * A[k+j*degree];
      C[k] = scratch;
    }
  
  for (k=0; k< degree*degree; k++) 
    IB[k]=B[k];
    
  // The return value is not read here; a singular system shows up through error and errorMsg.
  // Fewer distinct x values than degree makes B singular.
  solve(IB,C,degree);
  return (C);
  }
 

  boolean solve(double B[], double C[], int N) 
   {

    int k,i,j,pivrow;
    double a, c ;
    double amax;

    // Gauss-Jordan elimination with partial pivoting. B is row-major, with B[j+i*N] being row i,
    // column j. On success B ends as the identity and C holds the solution.
    for (i=0;i<N;i++) 
      { 
       pivrow = -1 ;
       amax = 0 ;
       // The pivot is the largest magnitude in column i among rows i..N-1.
       for (k=i;k<N;k++) 
         { a = Math.abs(B[i+k*N]);
           if (a > amax) {amax =a; pivrow = k;}
         }
       // Only an exact zero column counts as singular. B and C are left partly reduced when this
       // returns false.
       if (pivrow == -1 || amax ==  0) {
		 errorMsg = ("PloyFit singular matrix");
		 error = true;
		 return(false);}
       if (pivrow != i) //swap rows i & pivrow
         for (k=i;k<N;k++) {
            a = B[k+i*N]; B[k+i*N] = B[k+pivrow*N]; B[k+pivrow*N] = a ;
          }
         // This runs for every i; when pivrow equals i it swaps C[i] with itself.
         c = C[i]; C[i]=C[pivrow]; C[pivrow] = c ;	// and rhs
         a = B[i+i*N];
         for (j=i;j<N;j++)
             B[j+i*N] /= a ;
          C[i] /= a ;
          // Clears column i from every other row, above and below, so no back substitution is
          // needed.
          for (k=0;k<N;k++)
             if (k != i) {
                a = B[i+k*N];
                for (j=i;j<N;j++)
                    B[j+k*N] -= a * B[j+i*N];
                C[k] -= a * C[i] ;
             }
     }
     return(true);
   }  
}
